/*
 * Transform operation holding the value to add to a numeric field.
 */
package mutation;

/**
 * Adds the operand to a numeric field.
 */
public final class IncrementOp {
    public final proto.ValueProto operand;

    public IncrementOp(proto.ValueProto operand) {
        this.operand = operand;
    }
}

/*
 * Pairs a field path with an untyped operation object to apply to that field on the server.
 */
package mutation;

/**
 * An operation applied to one field on the server.
 */
public final class FieldTransform {
    public final model.FieldPath fieldPath;
    public final Object operation;

    public FieldTransform(model.FieldPath fieldPath, Object operation) {
        this.fieldPath = fieldPath;
        this.operation = operation;
    }
}

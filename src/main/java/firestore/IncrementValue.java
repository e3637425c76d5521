/*
 * Sentinel holding the Number to add; any Number subclass is accepted, with no checks here.
 */
package firestore;

/**
 * Adds the operand to the numeric field.
 */
public final class IncrementValue extends FieldValueSentinel {
    public final Number operand;

    public IncrementValue(Number operand) {
        this.operand = operand;
    }

    @Override
    public String methodName() {
        return "FieldValue.increment";
    }
}

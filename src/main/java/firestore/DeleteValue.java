/*
 * Stateless sentinel whose only behavior is naming its FieldValue method.
 */
package firestore;

/**
 * Deletes the field.
 */
public final class DeleteValue extends FieldValueSentinel {
    @Override
    public String methodName() {
        return "FieldValue.delete";
    }
}

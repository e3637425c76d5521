/*
 * Stateless sentinel with no fields; only its type and methodName carry meaning.
 */
package firestore;

/**
 * Sets the field to the server's time.
 */
public final class ServerTimestampValue extends FieldValueSentinel {
    @Override
    public String methodName() {
        return "FieldValue.serverTimestamp";
    }
}

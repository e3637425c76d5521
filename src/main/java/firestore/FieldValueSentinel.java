package firestore;

/**
 * A FieldValue marker that stands for an operation instead of a value.
 */
public abstract class FieldValueSentinel {
    /**
     * The FieldValue method that makes this marker, for error messages.
     */
    public abstract String methodName();
}

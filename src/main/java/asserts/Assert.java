/*
 * Internal consistency checks that throw AssertionError instead of an exception.
 */
package asserts;

/**
 * Internal assertions; a failure is an AssertionError "INTERNAL ASSERTION FAILED: " + message.
 */
public final class Assert {
    /**
     * Fails with the message when the condition is false.
     */
    public static void hardAssert(String message, boolean condition) {
        if (!condition) {
            // The message goes through "%s" so that percent signs inside it are not read as format
            // specifiers.
            fail("%s", message);
        }
    }

    /**
     * Always fails, with the formatted message.
     */
    public static void fail(String format, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
    }
}

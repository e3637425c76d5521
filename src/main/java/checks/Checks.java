/*
 * Throws NullPointerException carrying the caller's message for a null object, and otherwise just
 * returns.
 */
package checks;

/**
 * Argument checks.
 */
public final class Checks {
    /**
     * Throws NullPointerException with the message when the object is null.
     */
    public static void checkNotNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }
}

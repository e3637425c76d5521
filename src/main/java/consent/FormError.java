/*
 * Immutable pair of error code and message describing why a consent form failed.
 */
package consent;

/** Why a consent form failed: an error code and a message. */
public final class FormError {
    public final int code;
    public final String message;

    public FormError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}

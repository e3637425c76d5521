/*
 * Checked exception signalling a Reed-Solomon block that decoding cannot correct.
 */
package reedsolomon;

/** A Reed-Solomon block that cannot be corrected. */
public final class ReedSolomonError extends Exception {
    public ReedSolomonError(String message) {
        super(message);
    }
}

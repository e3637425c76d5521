/*
 * A checked exception kept as one preallocated instance, so throwing it allocates nothing; its
 * stack trace is the one captured when the class was loaded.
 */
package barcode;

/** A barcode whose codewords fail their check; one shared instance. */
public final class ChecksumError extends Exception {
    private static final ChecksumError INSTANCE = new ChecksumError();

    public static ChecksumError instance() {
        return INSTANCE;
    }
}

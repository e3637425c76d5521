/*
 * Holds binary data in the very array it was given.
 */
package firestore;

/**
 * Binary data.
 */
public final class BlobValue {
    public final byte[] bytes;

    public BlobValue(byte[] bytes) {
        this.bytes = bytes;
    }
}

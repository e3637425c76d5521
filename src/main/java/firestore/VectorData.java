/*
 * Holds the double array it was given as a vector value.
 */
package firestore;

/**
 * A vector of doubles.
 */
public final class VectorData {
    public final double[] values;

    public VectorData(double[] values) {
        this.values = values;
    }
}

/*
 * Pairs a value with the version passed up to State.
 */
package datastore;

/**
 * A value read or written at a version.
 */
public final class DataState extends State {
    public final Object value;

    public DataState(Object value, int version) {
        super(version);
        this.value = value;
    }
}

/*
 * Base class giving every store state an immutable int version.
 */
package datastore;

/**
 * A state of a data store, ordered by version.
 */
public abstract class State {
    public final int version;

    protected State(int version) {
        this.version = version;
    }
}

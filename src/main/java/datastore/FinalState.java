/*
 * Closing state at version Integer.MAX_VALUE, so it orders after every other state.
 */
package datastore;

/**
 * The store is closed; the last version of all.
 */
public final class FinalState extends State {
    public final Throwable error;

    public FinalState(Throwable error) {
        super(Integer.MAX_VALUE);
        this.error = error;
    }
}

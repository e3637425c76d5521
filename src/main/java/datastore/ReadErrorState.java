/*
 * Records the throwable of a failed read with the version at which it failed.
 */
package datastore;

/**
 * A read that failed at a version.
 */
public final class ReadErrorState extends State {
    public final Throwable error;

    public ReadErrorState(Throwable error, int version) {
        super(version);
        this.error = error;
    }
}

/*
 * Single shared instance at version -1, below every nonnegative version; the private constructor
 * prevents others.
 */
package datastore;

/**
 * The state before the first read.
 */
public final class UninitializedState extends State {
    public static final UninitializedState instance = new UninitializedState();

    private UninitializedState() {
        super(-1);
    }
}

/*
 * Keeps one volatile value that is replaced atomically through a shared field updater.
 */
package flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A state flow's current value, stored with symbols.Symbols.nullMarker in place of null.
 */
public class StateFlowState {
    /**
     * The updater finds the field by the name "state" and needs it volatile and of type Object;
     * renaming or retyping it makes class initialization fail.
     */
    public static final AtomicReferenceFieldUpdater<StateFlowState, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(StateFlowState.class, Object.class, "state");
    private volatile Object state;

    public StateFlowState(Object initial) {
        state = initial == null ? symbols.Symbols.nullMarker : initial;
    }

    /** Stores update if the stored value is expect (same object); returns whether it did. */
    public boolean compareAndSet(Object expect, Object update) {
        // The match is by reference, so a stored null must be expected as
        // symbols.Symbols.nullMarker, not as null.
        return stateUpdater.compareAndSet(this, expect, update);
    }
}

package symbols;

import app.platform.ValueHolder;

/**
 * Marker objects.
 */
public final class Symbols {
    /** Stored by a state flow in place of null. */
    public static final ValueHolder nullMarker = new ValueHolder("NULL");
}

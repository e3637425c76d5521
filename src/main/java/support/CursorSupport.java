/*
 * Maps cursor kind names to pointer types, and pointer types to system pointer icons, as a
 * two-step lookup.
 */
package support;

import android.content.Context;
import android.view.PointerIcon;

/**
 * Turns cursor kind names into system pointer icons.
 */
public final class CursorSupport {
    /**
     * Gives the kind's pointer type, or 1000 (the arrow) for an unknown kind.
     */
    public static Object lookup(collection.CompactMap icons, String kind) {
        return icons.getOrDefault(kind, 1000);
    }

    /**
     * Gives the system pointer icon of the type.
     */
    public static PointerIcon resolveIcon(Integer type, Context context) {
        // The Integer is unboxed, so a null type throws NullPointerException.
        return PointerIcon.getSystemIcon(context, type);
    }
}

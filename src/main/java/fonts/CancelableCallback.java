/*
 * Forwards a retrieved font to its TypefaceCallback unless the public cancelled flag was set
 * first.
 */
package fonts;

import android.graphics.Typeface;

/** Passes a font that arrives later to its callback, unless cancelled first. */
public final class CancelableCallback {
    public boolean cancelled;
    private final TypefaceCallback callback;

    public CancelableCallback(TypefaceCallback callback) {
        this.callback = callback;
    }

    /** Hands the font to the callback while not cancelled. */
    public void onFontRetrieved(Typeface font) {
        // Fonts arriving while cancelled are dropped; clearing the flag lets later ones through.
        if (!cancelled) {
            callback.setTypeface(font);
        }
    }
}

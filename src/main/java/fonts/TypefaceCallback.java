/*
 * Receives a typeface to apply, as CancelableCallback delivers it.
 */
package fonts;

import android.graphics.Typeface;

/** Receives a typeface to apply. */
public interface TypefaceCallback {
    void setTypeface(Typeface typeface);
}

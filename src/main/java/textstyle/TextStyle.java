/*
 * Pairs a TextView with the font to show and any pending font callback; refresh pushes the current
 * font onto the view.
 */
package textstyle;

import android.graphics.Typeface;
import android.widget.TextView;

/** The font state of a TextView: the font applied and any pending font callback. */
public final class TextStyle {
    /**
     * Left untouched by refresh; setting a typeface through the router cancels it so a late font
     * cannot replace the chosen one.
     */
    public fonts.CancelableCallback fontCallback;
    public Typeface font;
    private final TextView view;

    public TextStyle(TextView view) {
        this.view = view;
    }

    /** Applies font to the view. */
    public void refresh() {
        view.setTypeface(font);
    }
}

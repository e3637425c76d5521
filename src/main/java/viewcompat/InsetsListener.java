/*
 * Callback given a view and its insets that returns the insets to pass on, possibly with parts
 * consumed.
 */
package viewcompat;

import android.view.View;

/**
 * Receives the window insets applied to a view and returns the insets left over.
 */
public interface InsetsListener {
    Insets onApplyWindowInsets(View view, Insets insets);
}

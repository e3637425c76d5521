// Stand-in for Material Components' collapsing toolbar layout (com.google.android.material.appbar).
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A FrameLayout that keeps the last window insets it was given.
 */
public class CollapsingToolbarLayout extends FrameLayout {
    /** The last insets kept; null when the layout does not fit system windows. */
    public viewcompat.Insets lastInsets;

    /**
     * Unlike Material's, this constructor installs no window insets listener.
     */
    public CollapsingToolbarLayout(Context context) {
        super(context);
    }
}

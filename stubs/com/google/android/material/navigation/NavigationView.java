// Stand-in for Material Components' navigation drawer view (com.google.android.material.navigation).
package com.google.android.material.navigation;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A navigation drawer view.
 */
public class NavigationView extends FrameLayout {
    /**
     * Unlike Material's, this constructor sets up no menu.
     */
    public NavigationView(Context context) {
        super(context);
    }
}

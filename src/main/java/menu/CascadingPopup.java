/*
 * Holds a cascading popup's handler for delayed hover work and the list of showing menus, with the
 * earliest opened first.
 */
package menu;

import android.os.Handler;
import java.util.ArrayList;

/**
 * A popup that shows a menu and its open submenus side by side, in opening order.
 */
public class CascadingPopup {
    /** Runs the delayed hover work. */
    public final Handler handler;
    public final ArrayList<MenuInfo> showingMenus = new ArrayList<>();

    public CascadingPopup(Handler handler) {
        this.handler = handler;
    }
}

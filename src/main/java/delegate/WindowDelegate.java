/*
 * Relays the closing of an action bar menu to the window's callback.
 */
package delegate;

import android.view.Window;
import menu.MenuModel;

/**
 * Handles the action bar menus of one window.
 */
public class WindowDelegate {
    public final Window window;

    public WindowDelegate(Window window) {
        this.window = window;
    }

    /** Tells the window callback, if any, that the action bar panel (feature 108) closed. */
    public void closeActionMenu(MenuModel menu) {
        Window.Callback callback = window.getCallback();
        // With no callback set on the window, nothing is notified.
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
    }
}

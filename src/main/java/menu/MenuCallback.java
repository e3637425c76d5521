/*
 * Callback interface a menu uses to report item selection and its own closing.
 */
package menu;

/**
 * Told by a menu when one of its items is selected and when it closes.
 */
public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menuModel, android.view.MenuItem item);

    void onMenuClosing(MenuModel menuModel);
}

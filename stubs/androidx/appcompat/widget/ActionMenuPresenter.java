// Stand-in for AppCompat's action menu presenter (androidx.appcompat.widget).
package androidx.appcompat.widget;

/**
 * Presents an action bar menu.
 */
public class ActionMenuPresenter {
    /** The presenter callback, may be null. */
    public menu.PresenterCallback callback;
    /** The action bar menu. */
    public menu.MenuModel menu;
    /** The item id of the open submenu. */
    public int openSubMenuId;
}

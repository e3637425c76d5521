// Stand-in for AppCompat's action menu presenter (androidx.appcompat.widget).
package androidx.appcompat.widget;

/**
 * Presents an action bar menu.
 */
public class k_2 {
    /** The presenter callback, may be null. */
    public menu.PresenterCallback e;
    /** The action bar menu. */
    public menu.MenuModel c;
    /** The item id of the open submenu. */
    public int T;
}

// Stand-in for AppCompat's menu item hover listener (androidx.appcompat.widget).
package androidx.appcompat.widget;

/**
 * Told when the pointer enters and leaves a menu item.
 */
public interface MenuItemHoverListener {
    void onItemHoverExit(menu.MenuModel menuModel, menu.MenuEntry item);

    void onItemHoverEnter(menu.MenuModel menuModel, menu.MenuEntry item);
}

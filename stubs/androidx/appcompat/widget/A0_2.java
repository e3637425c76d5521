// Stand-in for AppCompat's menu item hover listener (androidx.appcompat.widget).
package androidx.appcompat.widget;

/**
 * Told when the pointer enters and leaves a menu item.
 */
public interface A0_2 {
    void e(menu.MenuModel menuModel, menu.MenuEntry item);

    void i(menu.MenuModel menuModel, menu.MenuEntry item);
}

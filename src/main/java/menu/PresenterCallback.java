/*
 * Callback interface a presenter implements to hear of menus closing and submenus opening.
 */
package menu;

/**
 * Told by a menu presenter when a menu closes or a submenu opens.
 */
public interface PresenterCallback {
    void notifyMenuChanged(MenuModel menuModel, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel menuModel);
}

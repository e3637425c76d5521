/*
 * Creates a submenu that registers itself on its entry and resolves its root through its parent
 * chain.
 */
package menu;

import com.android.internal.view.menu.MenuBuilder;

/**
 * The submenu of one entry of a parent menu; it becomes that entry's submenu.
 */
public class SubMenuModel extends MenuModel {
    public final MenuModel parentMenu;
    public final MenuEntry item;

    public SubMenuModel(MenuModel parentMenu, MenuEntry item) {
        super(parentMenu.getContext());
        this.parentMenu = parentMenu;
        this.item = item;
        // A second submenu built for the same entry replaces the first.
        item.subMenu = this;
    }

    /** The root of the parent's tree. */
    @Override
    public MenuBuilder getRootMenu() {
        // Recurses up through nested submenus until a parent that is not a SubMenuModel answers.
        return parentMenu.getRootMenu();
    }
}

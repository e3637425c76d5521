/*
 * Extends the platform MenuBuilder so entries can open submenus through one presenter callback
 * stored on the root menu.
 */
package menu;

import android.content.Context;
import com.android.internal.view.menu.MenuBuilder;

/**
 * A menu: the platform's menu, whose entries can open submenus.
 */
public class MenuModel extends MenuBuilder {
    /** Opens submenus of this menu tree; read from the root menu. */
    public PresenterCallback presenterCallback;

    public MenuModel(Context context) {
        super(context);
    }

    /**
     * Performs an entry: an enabled one with a submenu offers it to the root menu's presenter
     * callback. Returns whether the submenu was opened.
     */
    public boolean performItemAction(MenuEntry item) {
        // The callback is always read from the root, and the cast needs the root to be a
        // MenuModel.
        PresenterCallback callback = ((MenuModel) getRootMenu()).presenterCallback;
        // A disabled entry or one without a submenu returns false before the callback is looked
        // at; a null callback also gives false.
        return item.enabled && item.subMenu != null && callback != null && callback.onOpenSubMenu(item.subMenu);
    }
}

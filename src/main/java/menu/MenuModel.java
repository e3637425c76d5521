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
     * Performs an entry. A disabled one does nothing. An entry with a submenu offers it to the root
     * menu's presenter callback; unless that opens it, the menu tree closes (not with FLAG_PERFORM_NO_CLOSE).
     * Returns whether the submenu was opened.
     */
    public boolean performItemAction(MenuEntry item, int flags) {
        if (!item.enabled) {
            return false;
        }
        PresenterCallback callback = ((MenuModel) getRootMenu()).presenterCallback;
        if (item.subMenu != null && callback != null && callback.onOpenSubMenu(item.subMenu)) {
            return true;
        }
        if ((flags & FLAG_PERFORM_NO_CLOSE) == 0) {
            close(true);
        }
        return false;
    }
}

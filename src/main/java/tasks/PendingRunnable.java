/*
 * Deferred menu action with everything it needs captured in final fields; only kind 22 does
 * anything when run, closing a following menu before acting on the hovered item.
 */
package tasks;

import app.platform.CallRouter;
import menu.MenuEntry;
import menu.MenuInfo;
import menu.MenuModel;

/**
 * Delayed menu work. Kind 22 runs when the hover delay on an item ends.
 */
public class PendingRunnable implements Runnable {
    public final CallRouter router;
    public final MenuInfo next;
    public final MenuEntry item;
    public final MenuModel menu;
    public final int kind;

    public PendingRunnable(CallRouter router, MenuInfo next, MenuEntry item, MenuModel menu, int kind) {
        this.router = router;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    /**
     * Kind 22: closes the menu shown after the hovered one, if any, then opens the hovered item's
     * submenu when the item is enabled and has one.
     */
    @Override
    public void run() {
        // Any other kind returns without touching the menus.
        if (kind != 22) {
            return;
        }
        if (next != null) {
            // close(false) runs before performItemAction, so the following menu is already closed
            // when the hovered item acts.
            next.menuModel.close(false);
        }
        menu.performItemAction(item);
    }
}

/*
 * Holds one menu entry's state; subMenu is filled in by SubMenuModel's constructor.
 */
package menu;

/**
 * One entry of a menu: its id, whether it is enabled, and the submenu it opens (null when none).
 */
public class MenuEntry {
    public final int itemId;
    public boolean enabled = true;
    public SubMenuModel subMenu;

    public MenuEntry(int itemId) {
        this.itemId = itemId;
    }
}

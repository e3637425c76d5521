/*
 * Wraps the menu model of one menu showing in a cascading popup.
 */
package menu;

/**
 * One menu showing in a cascading popup.
 */
public class MenuInfo {
    public final MenuModel menuModel;

    public MenuInfo(MenuModel menuModel) {
        this.menuModel = menuModel;
    }
}

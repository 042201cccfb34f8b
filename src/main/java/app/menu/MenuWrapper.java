package app.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import s.h_2;

/**
 * Caches one wrapper per support menu item and per submenu, so wrapping the same object again
 * returns the same wrapper.
 */
public abstract
class MenuWrapper {

    public final Context     context;
    public h_2<g0.b_2, MenuItem>     menuItems;
    public h_2<g0.c_2, SubMenu>      subMenus;

    public MenuWrapper(
            Context context) {
        this.context    =   context;
    }

    public final
    MenuItem wrapMenuItem(
            MenuItem item) {
        // Items that are not g0.b_2 are returned as they are and are never cached.
        if (!(item instanceof g0.b_2)) {
            return item;
        }
        g0.b_2 supportMenuItem =   (g0.b_2) item;
        // Created on first use, so the map stays null until something is wrapped.
        if (this.menuItems == null) {
            this.menuItems  =   new h_2<>();
        }
        MenuItem wrapper = this.menuItems.getOrDefault(item, null);
        if (wrapper == null) {
            wrapper =   new MenuItemWrapper(this.context, supportMenuItem);
            this.menuItems
                    .put(
                            supportMenuItem,
                            wrapper);
        }
        return wrapper;
    }

    public final
    SubMenu wrapSubMenu(
            SubMenu subMenu) {
        // Submenus that are not g0.c_2 are returned as they are, uncached.
        if (!(subMenu instanceof g0.c_2)) {
            return subMenu;
        }
        g0.c_2 supportSubMenu = (g0.c_2) subMenu;
        if (this.subMenus == null) {
            this.subMenus = new h_2<>();
        }
        SubMenu wrapper = this.subMenus
                .get(supportSubMenu);
        if (wrapper == null) {
            wrapper =   new SubMenuWrapper(this.context, supportSubMenu);
            this.subMenus
                    .put(
                            supportSubMenu,
                            wrapper);
        }
        return wrapper;
    }
}

/*
 * Keeps one wrapper object per support-library menu item and per support submenu, so asking again
 * for the same item returns the same wrapper. Both methods follow the same path: objects that are
 * not support types pass straight through, while support types are looked up in a map that is
 * created on first use and filled on a miss.
 */
package app.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

public abstract
class MenuWrapper {

    public final Context     context;
    /**
     * Null until the first support item is wrapped; wrapMenuItem creates it on demand.
     */
    public SimpleArrayMap<SupportMenuItem, MenuItem>     menuItems;
    /**
     * Null until the first support submenu is wrapped; wrapSubMenu creates it on demand.
     */
    public SimpleArrayMap<SupportSubMenu, SubMenu>      subMenus;

    public MenuWrapper(
            Context context) {
        this.context    =   context;
    }

    public final
    MenuItem wrapMenuItem(
            MenuItem item) {
        // Items that are not SupportMenuItem are returned as they are and are never cached.
        if (!(item instanceof SupportMenuItem)) {
            return item;
        }
        SupportMenuItem supportMenuItem =   (SupportMenuItem) item;
        if (this.menuItems == null) {
            this.menuItems  =   new SimpleArrayMap<>();
        }
        // The lookup key is the same object as supportMenuItem, and a miss yields null, which
        // selects the create path.
        MenuItem wrapper = this.menuItems.getOrDefault(item, null);
        if (wrapper == null) {
            // Created only on the first request for this item and then stored, so later calls
            // return this same instance.
            wrapper =   new MenuItemWrapperICS(this.context, supportMenuItem);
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
        // Submenus that are not SupportSubMenu are returned as they are, uncached.
        if (!(subMenu instanceof SupportSubMenu)) {
            return subMenu;
        }
        SupportSubMenu supportSubMenu = (SupportSubMenu) subMenu;
        if (this.subMenus == null) {
            this.subMenus = new SimpleArrayMap<>();
        }
        // SimpleArrayMap.get returns null for an absent key, which triggers creation below.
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

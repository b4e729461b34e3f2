/*
 * Caches wrappers around support-library menu items and submenus, so each source object gets one
 * wrapper that is built once and reused on later lookups. The two wrapper fields hold maps keyed
 * by the source object and are created on first use. The context field supplies the Context passed
 * to each new wrapper. The sized constructor fills the same fields with arrays, so the lookup
 * methods work only on instances built from a Context. Subclasses supply the lifecycle operations.
 */
package app.core;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

public abstract class MenuWrapper {
    public Object menuItemWrappers;
    public Object subMenuWrappers;
    public Object context;

    public MenuWrapper(Context context2) {
        this.context = context2;
    }

    // Sized instances reuse the wrapper fields as coordinate and index buffers.
    public MenuWrapper(int i) {
        // Two floats per slot: i = 4 gives 8 floats beside 4 ints.
        menuItemWrappers = new float[i * 2];
        subMenuWrappers = new int[i];
    }

    public final MenuItem getMenuItemWrapper(MenuItem menuItem) {
        // Items that are not a SupportMenuItem are returned unchanged, with no wrapping or
        // caching.
        if (menuItem instanceof SupportMenuItem) {
            SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
            if (this.menuItemWrappers == null) {
                this.menuItemWrappers = new ArrayMap2<>();
            }
            MenuItem menuItem2 = (MenuItem) ((ArrayMap2) this.menuItemWrappers).getOrDefault(supportMenuItem, null);
            // The first lookup for an item builds and stores its wrapper, so later calls with the
            // same item return that same object.
            if (menuItem2 == null) {
                menuItem2 = new MenuItemWrapper((Context) this.context, (SupportMenuItem) menuItem);
                ((ArrayMap2) this.menuItemWrappers).put(supportMenuItem, menuItem2);
            }
            return menuItem2;
        }
        return menuItem;
    }

    public final SubMenu getSubMenuWrapper(SubMenu subMenu) {
        // Submenus follow the same rule: non-support submenus come back unchanged, and each
        // support submenu gets one cached wrapper.
        if (subMenu instanceof SupportSubMenu) {
            SupportSubMenu supportSubMenu = (SupportSubMenu) subMenu;
            if (this.subMenuWrappers == null) {
                this.subMenuWrappers = new ArrayMap2<>();
            }
            SubMenu subMenu2 = (SubMenu) ((ArrayMap2) this.subMenuWrappers).getOrDefault(supportSubMenu, null);
            if (subMenu2 == null) {
                subMenu2 = new SubMenuWrapper((Context) this.context, (SupportSubMenu) subMenu);
                ((ArrayMap2) this.subMenuWrappers).put(supportSubMenu, subMenu2);
            }
            return subMenu2;
        }
        return subMenu;
    }

    public abstract void close();

    public abstract void invalidate();

    public abstract void setCallback(Callback callback);

    public abstract void start();

    public abstract void stop();

    public abstract void release();
}

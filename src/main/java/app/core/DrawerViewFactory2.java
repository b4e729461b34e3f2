/*
 * Builds the navigation drawer view for the current tab. It maps the tab's ordinal to a
 * DrawerType, finds the enclosing DrawerLayout by walking up the view parents, then passes the
 * context, the layout, the found drawer and the type's ordinal to DrawerViewFactory.
 */
package app.core;

import android.content.Context;

import de.rendavia.cibo.DrawerController;
import eos.HighlightedTabProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;

import androidx.drawerlayout.widget.DrawerLayout;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class DrawerViewFactory2 implements DrawerController {
    public final HighlightedTabProvider appMode;

    public final DrawerViewFactory drawerFactory;
    public final Context context;

    public DrawerViewFactory2(HighlightedTabProvider appMode, DrawerViewFactory drawerFactory, Context context) {
        this.appMode = appMode;
        this.drawerFactory = drawerFactory;
        this.context = context;
    }

    @Override
    public final View createDrawerView(final LayoutInflater inflater, final DrawerLayout layout) {
        DrawerType type;

        // Ordinals 0, 1 and 2 map to XIXO, TICKETING and BESTPRICE; any other ordinal throws
        // NoWhenBranchMatchedException, so a new tab value without a case here breaks drawer
        // creation.
        switch (appMode.currentTab().ordinal()) {
            case 0:
                type = DrawerType.XIXO;
                break;
            case 1:
                type = DrawerType.TICKETING;
                break;
            case 2:
                type = DrawerType.BESTPRICE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Find the nearest DrawerLayout, starting with the given layout itself
        DrawerLayout navDrawer = null;
        ViewParent parent = layout;

        // The walk starts at layout, which is already a DrawerLayout, so a non-null layout ends
        // the loop on the first pass; a null layout leaves navDrawer null.
        while (true) {
            if (parent == null) {
                break;
            } else if (parent instanceof DrawerLayout) {
                navDrawer = (DrawerLayout) parent;
                break;
            } else {
                parent = parent.getParent();
            }
        }

        // The drawer type is passed as its ordinal, so the factory depends on DrawerType's
        // declaration order.
        View view = drawerFactory.createDrawerView(context, layout, navDrawer, type.ordinal());
        // A null view from the factory fails here with the given message.
        Intrinsics.checkNotNullExpressionValue(view, "getNavigationDrawerLayout(...)");
        return view;
    }
}

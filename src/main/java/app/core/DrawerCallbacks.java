/*
 * Connects an expand-view manager to the surrounding screen's bottom drawer. Attaching a host
 * fills its titles from the selected item, then either expands the drawer and records the item on
 * the controller, or collapses the drawer when there is nothing to show.
 */
package app.core;

import de.allavan.uptrade.android.fahrinfo.activity.surrounding.view.BottomDrawerLayout;
import de.allavan.uptrade.android.fahrinfo.activity.surrounding.view.ExpandViewManager;

public final class DrawerCallbacks extends ExpandViewManager<TreeNode> {
    public final SurroundingViewController controller;

    public DrawerCallbacks(DetailTransition detailTransition) {
        super();
        this.controller = detailTransition;
    }

    @Override
    public final void refresh() {
        this.controller.drawerLayout.expandDrawer();
    }

    @Override
    public final void attachHost(ExpandViewManager.ExpandViewHost expandViewHost) {
        String id;
        TreeNode treeNode = this.selectedItem;
        // For an ItemIdentity the host's title gets the item's subtitle and its subtitle gets the
        // id; any other item gets empty strings for both.
        if (treeNode instanceof ItemIdentity) {
            ItemIdentity itemIdentity = (ItemIdentity) treeNode;
            expandViewHost.setTitle(itemIdentity.getSubtitle());
            id = itemIdentity.getId();
        } else {
            expandViewHost.setTitle("");
            id = "";
        }
        expandViewHost.setSubTitle(id);
        SurroundingViewController surroundingViewController = this.controller;
        ViewProvider viewProvider = this.viewProvider;
        // A non-null viewProvider alone is enough to expand, even when the item is not an
        // ItemIdentity; currentItem then takes that item, which may be null.
        if ((treeNode instanceof ItemIdentity) || viewProvider != null) {
            surroundingViewController.drawerLayout.expandDrawer();
            surroundingViewController.currentItem = treeNode;
            return;
        }
        // nothing to show: collapse the drawer
        BottomDrawerLayout bottomDrawerLayout = surroundingViewController.drawerLayout;
        if (bottomDrawerLayout.drawerView != null) {
            // State 0 is the collapsed value set below, so an already collapsed drawer is left
            // alone; otherwise the touch is cancelled before animating to height 0.
            if (bottomDrawerLayout.drawerState != 0) {
                bottomDrawerLayout.cancelTouch();
                bottomDrawerLayout.drawerState = 0;
                bottomDrawerLayout.smoothScrollToHeight(0, 0.0f);
                return;
            }
            return;
        }
        throw new IllegalStateException("Missing drawer view");
    }
}

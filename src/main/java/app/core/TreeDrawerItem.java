/*
 * A drawer item backed by a tree node. Attaching stores the tracker and refreshes, and bind always
 * returns 2.
 */
package app.core;

public final class TreeDrawerItem extends DrawerItem implements SelectionTracker.SelectionHost {
    public TreeNode node;

    @Override
    public final void onSelectionCleared() {
    }

    @Override
    public final void attach(SelectionTracker controller) {
        this.controller = controller;
        refresh();
    }

    @Override
    public final IconInfo getSpan() {
        // The node must be set before the span is read, because the icon comes from it.
        return this.node.getIcon();
    }

    @Override
    public final int bind(ItemHolder holder) {
        return 2;
    }
}

package app.core;

import java.util.ArrayList;

/**
 * Drawer item for the map items a surrounding screen opens with (ParcelableState.group): when
 * attached, the children of the groups in items become its entries. source is the group it was
 * made for.
 */
public final class DelegatingSubscriber extends DrawerItem {
    public NodeGroup source;
    public final ArrayList<NodeGroup> items = new ArrayList<>();

    @Override
    public final void attach(SelectionTracker tracker) {
        this.controller = tracker;
        entries.clear();
        for (NodeGroup group : items) {
            entries.addAll(group.getChildren());
        }
        refresh();
    }

    /**
     * Like TreeDrawerItem, always 2.
     */
    @Override
    public final int bind(ItemHolder holder) {
        return 2;
    }
}

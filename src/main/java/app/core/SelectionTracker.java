/*
 * Keeps the two-way link between target controllers and tree nodes and coordinates selection with
 * a SurroundingViewController. The constructor adds this tracker to the detail transition's
 * listeners, onMapReady forwards map readiness to each collected drawer item, and register
 * completes a pending selection once the awaited node gets its controller. deactivate switches off
 * the active controller and resets the detached controller stored for its node.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Keeps track of the target controllers registered for tree nodes and of the currently active controller.
 */
public final class SelectionTracker implements SurroundingViewController.Listener {

    public static interface SelectionHost {

        public IconInfo getSpan();

        public void onSelectionCleared();
    }

    public static interface SelectionListener {
    }

    public final HashMap<DrawerItem, Set<AbstractTargetController>> drawerItemListeners = new HashMap<DrawerItem, Set<AbstractTargetController>>();

    public final ArrayList selectionHosts = new ArrayList<>();
    /**
     * controllerNodes and nodeControllers are written together in register, so a lookup works in
     * either direction.
     */
    public final HashMap<AbstractTargetController, TreeNode> controllerNodes = new HashMap<>();
    public final HashMap<TreeNode, AbstractTargetController> nodeControllers = new HashMap<>();
    public final HashMap<TreeNode, AbstractTargetController> detachedControllers = new HashMap<>();
    public final HashMap<TreeNode, DrawerItem> nodeItems = new HashMap<>();

    public AbstractTargetController activeController = null;

    public final SurroundingViewController surroundingViewController;
    public MapViewController mapViewController;
    public SelectionListener listener = null;

    public final ArrayList _selected = new ArrayList<>();
    public final ArrayList drawerItems = new ArrayList<>();

    public SelectionTracker(DetailTransition detail) {
        surroundingViewController = detail;
        detail.listeners.add(this);
    }

    @Override
    public final void onMapReady(SurroundingViewController sv, MapViewController mc) {
        int i = 0;
        for(int l = drawerItems.size(); i < l; ++i) {
            ((DrawerItem)drawerItems.get(i)).onMapReady(sv, mc);
        }
    }

    /**
     * Registers a target for the node. If a pending selection waits for this node,
     * the map moves to the node and the target is shown.
     * @param target The target
     * @param node The node
     */
    public final void register(AbstractTargetController target, TreeNode node) {
        controllerNodes.put(target, node);
        nodeControllers.put(node, target);
        SelectionListener listener = this.listener;
        if (listener != null) {
            // A set listener must be a PendingSelection, because it is cast without a check.
            PendingSelection pending = (PendingSelection) listener;
            if (node == pending.node) {
                SurroundingViewController controller = pending.controller;
                // Only nodes that implement ValueControl move the map to their position; other
                // nodes are selected without moving it.
                if (node instanceof ValueControl) {
                    GeoPoint position = ((ValueControl) node).getPosition();
                    MapViewController map = controller.mapController;
                    map.animateTo(position.getLat(), position.getLon(), -1.0F, 1);
                }
                controller.selectItem(target, node);
                // After the item is selected, the listener is cleared on the controller's
                // selection tracker, which ends that pending selection there.
                controller.selectionTracker.listener = null;
            }
        }
    }

    /**
     * Deactivates the current controller
     */
    public final void deactivate() {
        if (activeController != null) {
            // The node is looked up first and used to remove and reset any detached controller
            // stored for it; when there is no such entry the reset is skipped.
            TreeNode node = controllerNodes.get(activeController);
            activeController.setActive(false);
            AbstractTargetController controller = detachedControllers.remove(node);
            if (controller != null) {
                controller.reset();
            }
            activeController = null;
        }
    }

}

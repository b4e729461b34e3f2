/*
 * Base class for items driven by a SelectionTracker: each item keeps a list of TreeNode entries
 * and, once attached, keeps map target controllers in step with them. setActive adds or removes
 * the item from the tracker's selected list and changes the menu's visibility only when that list
 * goes from empty to non-empty or back. refresh reconciles the entries with the targets the
 * tracker stored for this item: it reuses targets already mapped to a node, creates targets for
 * new nodes, and resets and unregisters targets no entry uses any more. attach must run before
 * setActive, which reads the controller without a null check; refresh does nothing until then.
 */
package app.core;

import android.view.MenuItem;

import de.allavan.uptrade.android.fahrinfo.activity.surrounding.view.BottomDrawerLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class DrawerItem implements SurroundingViewController.Listener {
  public final ArrayList<TreeNode> entries = new ArrayList<>();
  public SelectionTracker controller;

  public abstract int bind(ItemHolder holder);

  @Override
  public void onMapReady(SurroundingViewController surroundingViewController, MapViewController mapViewController) {
  }

  public void onAttachedHook() {
  }

  public void onDetached() {
  }

  public void setActive(boolean active) {
    SelectionTracker selectionTracker = controller;
    ArrayList arrayList = selectionTracker._selected;
    // Visibility changes only on that transition; e.g. if another item is already selected,
    // activating this one leaves the menu as it is.
    boolean wasActive = !arrayList.isEmpty();
    if (active) {
      // The contains check keeps the item from being listed twice, so a single remove always
      // clears it.
      if (!arrayList.contains(this)) {
        arrayList.add(this);
      }
    } else {
      arrayList.remove(this);
    }
    boolean isActive = !arrayList.isEmpty();
    if (isActive != wasActive) {
      SurroundingViewController surroundingViewController = selectionTracker.surroundingViewController;
      MenuItem menuItem = surroundingViewController.menuItem;
      // The menu item may not exist; menuVisible records the state either way.
      if (menuItem != null) {
        menuItem.setVisible(isActive);
      }
      surroundingViewController.menuVisible = isActive;
    }
  }

  public final void refresh() {
    SelectionTracker selectionTracker = controller;
    if (selectionTracker != null) {
      ArrayList<TreeNode> arrayList = entries;
      int size = arrayList.size();
      HashMap map = selectionTracker.drawerItemListeners;
      // Targets bound to this item by its previous refresh; an item never refreshed starts from an
      // empty set.
      Set set = (Set) map.get(this);
      if (set == null) {
        set = Collections.emptySet();
      }
      // Initial capacity is half the entry count times three; e.g. 10 entries give 15, and 1 entry
      // gives 0.
      HashSet hashSet = new HashSet((arrayList.size() / 2) * 3);
      HashMap<TreeNode, AbstractTargetController> hashMap = selectionTracker.nodeControllers;
      for (int index = 0; index < size; index++) {
        TreeNode node = arrayList.get(index);
        // Each entry either reuses the target already mapped to its node or asks the node for a
        // new one from the tracker's map view controller.
        AbstractTargetController existingTarget = hashMap.get(node);
        if (existingTarget == null) {
          AbstractTargetController newTarget = node.getMapNode(selectionTracker.mapViewController);
          // A node that yields no target is skipped and stays unmapped until a later refresh.
          if (newTarget != null) {
            selectionTracker.register(newTarget, node);
            hashSet.add(newTarget);
          }
        } else {
          // Taking a reused target out of the old set keeps it out of the cleanup loop below.
          set.remove(existingTarget);
          hashSet.add(existingTarget);
          // The reused target is bound to the current node object and registered again with the
          // tracker.
          existingTarget.attachTarget(node);
          selectionTracker.register(existingTarget, node);
        }
      }
      // Targets left in the old set are no longer backed by an entry
      Iterator it = set.iterator();
      while (it.hasNext()) {
        AbstractTargetController staleTarget = (AbstractTargetController) it.next();
        // Each stale target is reset, and its node is dropped from the tracker's controller, node
        // and item maps.
        staleTarget.reset();
        TreeNode staleNode = selectionTracker.controllerNodes.remove(staleTarget);
        hashMap.remove(staleNode);
        selectionTracker.nodeItems.remove(staleNode);
        // If the stale target was the active one, the active selection is cleared, the drawer's
        // active view is unset, and the drawer is closed.
        if (staleTarget == selectionTracker.activeController) {
          selectionTracker.activeController = null;
          SurroundingViewController surroundingViewController = selectionTracker.surroundingViewController;
          surroundingViewController.drawerCallbacks.setActiveView(null, null);
          BottomDrawerLayout bottomDrawerLayout = surroundingViewController.drawerLayout;
          // A drawer layout without a drawer view throws; otherwise a drawer not in state 0 has
          // its touch cancelled and scrolls to height 0.
          if (bottomDrawerLayout.drawerView == null) {
            throw new IllegalStateException("Missing drawer view");
          } else if (bottomDrawerLayout.drawerState != 0) {
            bottomDrawerLayout.cancelTouch();
            bottomDrawerLayout.drawerState = 0;
            bottomDrawerLayout.smoothScrollToHeight(0, 0.0f);
          }
        }
      }
      // Remember the targets now bound to this item
      map.put(this, hashSet);
    }
  }

  public void attach(SelectionTracker selectionTracker) {
    this.controller = selectionTracker;
  }
}

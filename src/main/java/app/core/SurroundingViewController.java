/*
 * Abstract controller for the surroundings map screen; only subclasses that are DetailTransition
 * can be constructed. The constructor restores or creates a ParcelableState, picks the
 * FeatureFlags, builds the options menu, and fills the bottom drawer with handlers for departures,
 * car sharing, taxi, car rental, car stations and bike stations. Drawer items enter a
 * SelectionTracker through addDrawerItem, and selectItem and onDrawerClosed then drive that
 * tracker. Flags that this controller created itself are written back to SettingsPrefs whenever
 * they change.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.collection.SimpleArrayMap;

import de.allavan.uptrade.android.fahrinfo.activity.surrounding.view.BottomDrawerLayout;
import de.allavan.uptrade.android.fahrinfo.activity.surrounding.view.MapsBottomView;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public abstract class SurroundingViewController implements FeatureFlags.Listener, BottomDrawerLayout.DrawerAnimationListener, CarStationView.BookingListener {
   /**
    * Bundle key for this controller's saved ParcelableState, the first source the constructor
    * checks.
    */
   public static final String SETTINGS_KEY = SurroundingViewController.class.getName().concat(".settings");
   public MapViewController mapController;
   public TreeNode currentItem;
   /**
    * True only when the constructor built the flags from SettingsPrefs instead of taking them from
    * the restored state; onChanged persists changes only in that case.
    */
   public boolean ownsFlags;
   public MenuItem menuItem;
   public boolean ready;
   public final SelectionState selectionState;
   public final ArrayList pendingActions;
   public final ArrayList<Listener> listeners = new ArrayList<>();
   /**
    * The loading drawer items made for this controller (they add themselves).
    */
   public final ArrayList<BaseListAdapter> adapters = new ArrayList<>();
   public boolean menuVisible;
   public final Activity activity;
   public final MenuBinder menuBinder;
   public final BottomDrawerLayout drawerLayout;
   public SelectionTracker selectionTracker;
   public final GeoBounds defaultBounds;
   public final GeoBounds supportedBounds;
   public final ParcelableState state;
   public final FeatureFlags flags;
   public final DrawerCallbacks drawerCallbacks;

   public SurroundingViewController(Activity context, Bundle arguments, View view, Bundle savedState) {
      this.ownsFlags = false;
      this.menuItem = null;
      this.ready = false;
      this.selectionState = new SelectionState();
      this.pendingActions = new ArrayList<>();
      this.activity = context;
      ArrayList menuActions = new ArrayList<>(2);
      // The constructor only works when this is a DetailTransition; any other subclass fails
      // here with ClassCastException.
      DetailTransition controller = (DetailTransition) this;
      menuActions.add(new SatelliteToggleItem(controller));
      // true as soon as one provider entry is not enabled
      Iterator<ProviderEntry> iterator = ProviderRegistry.getInstance().providers.iterator();
      boolean anyDisabled;
      // An empty provider registry leaves anyDisabled false, as does a registry in which every
      // entry is enabled.
      while (true) {
         if (!iterator.hasNext()) {
            anyDisabled = false;
            break;
         }
         if (!iterator.next().enabled) {
            anyDisabled = true;
            break;
         }
      }
      menuActions.add(new SurroundingMenuItemAction(controller, anyDisabled));
      this.menuBinder = new MenuBinder(R.menu.surrounding_options, menuActions);
      this.drawerLayout = (BottomDrawerLayout) view.findViewById(R.id.expand_layout);
      MapsBottomView bottomView = (MapsBottomView) view.findViewById(R.id.bottom_view);
      this.selectionTracker = new SelectionTracker(controller);
      this.defaultBounds = AppConfig2.getInstance().getBounds(AppConfig2.DEFAULT_REGION_PATH);
      this.supportedBounds = AppConfig2.getInstance().getBounds(AppConfig2.SUPPORTED_REGION_PATH);
      ParcelableState restored = null;
      // State precedence: the saved instance state under SETTINGS_KEY, then the
      // "surroundingSettings" argument, then a fresh ParcelableState.
      if (savedState != null) {
         restored = (ParcelableState) savedState.getParcelable(SETTINGS_KEY);
      }

      if (restored == null) {
         if (arguments != null && arguments.containsKey("surroundingSettings")) {
            restored = (ParcelableState) arguments.getParcelable("surroundingSettings");
         } else {
            restored = new ParcelableState();
         }
      }
      this.state = restored;

      String label = restored.label;
      // applyFilter runs during construction, before flags, the drawer handlers and the drawer
      // items exist, so overrides must not use them.
      if (label != null) {
         this.applyFilter(label);
      }

      FeatureFlags restoredFlags = restored.target;
      if (restoredFlags == null) {
         restoredFlags = new FeatureFlags(SettingsPrefs.getInstance().flagState);
         this.ownsFlags = true;
      }
      this.flags = restoredFlags;

      // Subscribes this controller to flag changes, which then reach onChanged.
      this.flags.listeners.add(this);
      this.drawerLayout.setMaxHeightFraction(0.6F);
      this.drawerLayout.setDrawerAnimationListener(this);
      this.drawerCallbacks = new DrawerCallbacks(controller);
      // host is set even when the bottom view is missing; only registering the callbacks on the
      // view is skipped.
      this.drawerCallbacks.host = bottomView;
      if (bottomView != null) {
         bottomView.setExpandViewManager(this.drawerCallbacks);
      }

      Activity hostActivity = this.activity;
      this.drawerCallbacks.addHandler(new DepartureListView(hostActivity, controller));
      CarsharingViewHolder carsharing = new CarsharingViewHolder(hostActivity, controller);
      carsharing.clickListener = new DriveNowActionHandler(controller);
      this.drawerCallbacks.addHandler(carsharing);
      TaxiProviderView taxi = new TaxiProviderView(hostActivity, controller);
      taxi.provider = null;
      taxi.entry = null;
      taxi.rootView = null;
      taxi.renderer = new StateListener2(controller);
      this.drawerCallbacks.addHandler(taxi);
      CarRentalViewFactory carRental = new CarRentalViewFactory(hostActivity, controller);
      carRental.carRentalView = null;
      this.drawerCallbacks.addHandler(carRental);
      this.drawerCallbacks.addHandler(new CarStationView(hostActivity, controller, controller));
      BikeStationView bikeStations = new BikeStationView(hostActivity, controller);
      bikeStations.hasVehicles = false;
      bikeStations.ctx = hostActivity;
      this.drawerCallbacks.addHandler(bikeStations);
      this.drawerCallbacks.selectHandler(null);
      // This second tracker replaces the one made above, and the drawer items and pending
      // selection below register with it.
      this.selectionTracker = new SelectionTracker(controller);
      ParcelableState settings = this.state;
      FeatureFlags featureFlags = this.flags;
      // Mask bits choose optional drawer items: 0x2 adds a PointMapController and 0x80 a
      // TimetableLoader. A mask of 0x82 adds both, in that order.
      if ((settings.mask & 2) != 0) {
         this.addDrawerItem(new PointMapController(controller, featureFlags));
      }

      if ((settings.mask & 0x80) != 0) {
         this.addDrawerItem(new TimetableLoader(controller, featureFlags));
      }

      NodeGroup group = settings.group;
      if (group != null) {
         // A negative groupIndex means nothing is preselected. Otherwise the child at that index
         // becomes a PendingSelection on the tracker, and that child must not be null.
         int groupIndex = settings.groupIndex;
         if (groupIndex >= 0) {
            TreeNode child = group.getChildren().get(groupIndex);
            if (child == null) {
               throw new NullPointerException("item == null");
            }
            this.selectionTracker.listener = new PendingSelection(controller, child);
         }
         // When a group is present it is always added as a drawer item, whether or not a child was
         // preselected.
         DelegatingSubscriber subscriber = new DelegatingSubscriber();
         subscriber.source = group;
         subscriber.items.add(group);
         this.addDrawerItem(subscriber);
      }
   }

   /**
    * Duplicate items are ignored through the key check. A new item gets a null listener set, joins
    * drawerItems and, if it is a SelectionHost, selectionHosts. It is attached at once only when
    * the tracker already has a map controller.
    */
   public final void addDrawerItem(DrawerItem item) {
      SelectionTracker tracker = this.selectionTracker;
      HashMap<DrawerItem, Set<AbstractTargetController>> selections = tracker.drawerItemListeners;
      if (!selections.containsKey(item)) {
         selections.put(item, null);
         tracker.drawerItems.add(item);
         if (item instanceof SelectionTracker.SelectionHost) {
            tracker.selectionHosts.add((SelectionTracker.SelectionHost) item);
         }

         if (tracker.mapViewController != null) {
            item.attach(tracker);
         }
      }

   }

   public abstract void onReady();

   /**
    * Saves a copy of the flag state rather than the live map, and only for flags this controller
    * created; flags taken from restored state are not written.
    */
   @Override
   public final void onChanged(FeatureFlags changedFlags) {
      if (this.ownsFlags) {
         SettingsPrefs.getInstance().flagState = new SimpleArrayMap<>(changedFlags.state);
         SettingsPrefs.getInstance().save();
      }

   }

   /**
    * Clears bit 0x20 (-33 is ~0x20) in the state flags and refreshes the map only if that bit was
    * set. Example: 0x25 becomes 0x05 and triggers a refresh, while 0x05 stays 0x05 and nothing
    * happens. Without a map controller the bit is still cleared.
    */
   public final void notifyMenuChanged() {
      ParcelableState settings = this.state;
      int oldFlags = settings.flags;
      int newFlags = settings.flags & -33;
      settings.flags = newFlags;
      if (oldFlags != newFlags) {
         MapViewController mapController = this.mapController;
         if (mapController != null) {
            mapController.refresh();
         }
      }
   }

   /**
    * Order matters: the previously active controller is deactivated before node is given its
    * target and activated. A null item throws before the tracker is touched. Any fallback map node
    * for item is stored in detachedControllers under that item, and the result is whatever the
    * drawer's handler selection returns.
    */
   public final boolean selectItem(AbstractTargetController node, TreeNode item) {
      if (item == null) {
         throw new NullPointerException("item");
      }
      SelectionTracker tracker = this.selectionTracker;
      tracker.deactivate();
      tracker.activeController = node;
      node.setTarget(item);
      node.setActive(true);
      AbstractTargetController fallback = item.getFallbackMapNode(tracker.mapViewController);
      if (fallback != null) {
         tracker.detachedControllers.put(item, fallback);
      }

      return this.drawerCallbacks.selectHandler(item);
   }

   public abstract void applyFilter(String filter);

   /**
    * The drawer was closed: the shown item is no longer selected on the map.
    */
   public final void onDrawerClosed() {
      // Only the tracker is deactivated; the drawer's selected handler is left unchanged.
      this.selectionTracker.deactivate();
   }

   public interface Listener {

      void onMapReady(SurroundingViewController controller, MapViewController mapController);
   }
}

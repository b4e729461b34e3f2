/*
 * Binds the satellite toggle menu item to the map controller of the surrounding view and switches
 * the map between normal and satellite mode. The icon shows the mode a tap would switch to: the
 * map icon while satellite mode is on, and the satellite icon otherwise.
 */
package app.core;

import android.view.MenuItem;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Manages the satellite map toggle to switch between normal map and satellite views
 *
 */
public final class SatelliteToggleItem extends MenuBinder.MenuItemAction {

    /**
     * Instance reference to the parent map holder
     */
    public final SurroundingViewController mapHolder;

    public SatelliteToggleItem(DetailTransition mapHolder) {
        super(R.id.surrounding_satellite_toggle);
        this.mapHolder = mapHolder;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void bindTo(MenuItem item) {
        super.bindTo(item);
        MapViewController mapView = this.mapHolder.mapController;
        // With no controller the satellite icon is chosen, because a missing controller is treated
        // as normal mode.
        iconResId =  (mapView != null && mapView.isSatelliteMode()) ? R.drawable.ic_action_map : R.drawable.ic_action_satellite;
        if (menuItem != null) {
            menuItem.setIcon(iconResId);
        }
        MapViewController mapView1 = this.mapHolder.mapController;
        // The controller is refreshed on each bind, and the item is visible only while a
        // controller exists.
        if (mapView1 != null) {
            mapView1.refresh();
            visible = true;
        } else {
            visible = false;
        }
        if (menuItem != null) {
            menuItem.setVisible(visible);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void run() {
        MapViewController mapView = this.mapHolder.mapController;
        // The new mode is the opposite of the current one. With no controller this evaluates to
        // true and the map icon is shown, although no mode is set.
        boolean satellite = !(mapView != null && mapView.isSatelliteMode());
        if (mapView != null) {
            mapView.setSatelliteMode(satellite);
        }
        if (satellite) {
            iconResId = R.drawable.ic_action_map;
        } else {
            iconResId = R.drawable.ic_action_satellite;
        }
        if (this.menuItem != null) {
            this.menuItem.setIcon(iconResId);
        }
    }
}

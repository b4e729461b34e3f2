package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Root of the "surrounding" tab: a Google map with the surroundings drawer over it. The
 * DetailTransition controller keeps the drawer, the menu and the state; the map arrives later and
 * is then handed to it.
 */
public class SurroundingsFragment extends AbstractTabFragment implements OnMapReadyCallback {
    public DetailTransition surroundings;
    public MapController mapController;
    public Bundle savedFocus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_surroundings, container, false);
        surroundings = new DetailTransition(this, requireActivity(), getArguments(), view, savedInstanceState);
        savedFocus = savedInstanceState;
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.surroundings_map);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            getChildFragmentManager().beginTransaction().replace(R.id.surroundings_map, mapFragment).commit();
        }
        mapFragment.getMapAsync(this);
        return view;
    }

    /**
     * Wires the map to the controller: the tracker gets it, the drawer items added so far are
     * attached, and the camera goes to the saved focus, else to the one the user left (the last map's, when the
     * view comes back from the back stack), else to the default region.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        View view = getView();
        if (view == null) {
            return;
        }
        MapController left = mapController;
        final MapController controller = new MapController(requireContext(), googleMap, view.findViewById(R.id.surroundings_map));
        mapController = controller;
        controller.attach(surroundings);
        surroundings.mapController = controller;
        SelectionTracker tracker = surroundings.selectionTracker;
        tracker.mapViewController = controller;
        for (Object item : tracker.drawerItems) {
            ((DrawerItem) item).attach(tracker);
        }
        Bundle saved = savedFocus;
        GeoPoint focus = saved != null ? (GeoPoint) saved.getParcelable(MapViewController.FOCUS_POS_KEY) : null;
        if (focus != null) {
            controller.setCamera(focus, saved.getFloat(MapViewController.FOCUS_ZOOM_KEY));
        } else if (left != null && left.camera != null) {
            controller.setCamera(left.camera, left.zoom);
        } else if (surroundings.defaultBounds != null) {
            // Bounds need the map's size, so the move waits for its layout.
            view.post(() -> controller.fitBounds(surroundings.defaultBounds, 0, 0));
        }
        surroundings.ready = true;
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (surroundings != null) {
            outState.putParcelable(SurroundingViewController.SETTINGS_KEY, surroundings.state);
        }
        MapController controller = mapController;
        if (controller != null && controller.camera != null) {
            outState.putParcelable(MapViewController.FOCUS_POS_KEY, controller.camera);
            outState.putFloat(MapViewController.FOCUS_ZOOM_KEY, controller.zoom);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        surroundings.menuBinder.inflateMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return surroundings.menuBinder.onMenuItemSelected(item) || super.onOptionsItemSelected(item);
    }

    /**
     * Request 1 brings back the options edited in SurroundingOptionsFragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            FeatureFlags options = data.getParcelableExtra(SurroundingOptionsFragment.ARG_OPTIONS);
            if (options != null) {
                surroundings.flags.copyFrom(options);
            }
        }
    }

    /**
     * The state's label is the title of the map.
     */
    public final void applyFilter(String label) {
        setTitle2(label);
    }

    public final void showFragment(Fragment fragment) {
        showAsTabOf(fragment);
    }
}

/*
 * Tracks which of Bluetooth and location are switched off and publishes that list through
 * featuresLive. While featuresLive has active observers, a receiver listens for Bluetooth state
 * changes and for location mode or provider changes, and recomputes the list on each. The receiver
 * is registered in onActive and unregistered in onInactive. The list starts empty and is posted
 * again only when its contents change.
 */
package app.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

import de.rendavia.mobileapi.exception.RequiredFeatureException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class RequiredFeaturesMonitor {
    /**
     * Shared immutable empty list posted as the starting value before any check has run.
     */
    public static final List<RequiredFeatureException.Feature> EMPTY_FEATURES = Collections.emptyList();
    public final Context context;
    public final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action) || LocationManager.MODE_CHANGED_ACTION.equals(action) || LocationManager.PROVIDERS_CHANGED_ACTION.equals(action)) {
                updateMissingFeatures(RequiredFeaturesMonitor.this);
            }
        }
    };
    public final ObservableLiveData<List<RequiredFeatureException.Feature>> featuresLive = new ObservableLiveData<List<RequiredFeatureException.Feature>>() {
        @Override
        public final void onActive() {
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(LocationManager.MODE_CHANGED_ACTION);
            filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
            context.registerReceiver(stateReceiver, filter);
            // Checks once on activation, so a new observer sees the current state without waiting
            // for a broadcast.
            updateMissingFeatures(RequiredFeaturesMonitor.this);
        }

        @Override
        public final void onInactive() {
            context.unregisterReceiver(stateReceiver);
        }
    };


    public RequiredFeaturesMonitor(@ClassRetainedMarker Context context) {
        this.context = context;
        featuresLive.postValue(EMPTY_FEATURES);
    }


    public static void updateMissingFeatures(RequiredFeaturesMonitor requiredFeaturesMonitor) {
        BluetoothAdapter adapter;
        ArrayList arrayList = new ArrayList();
        Context mContext = requiredFeaturesMonitor.context;
        BluetoothManager cast = (BluetoothManager) mContext.getSystemService("bluetooth");

        // A missing Bluetooth service or adapter adds nothing; only an adapter that is present but
        // disabled adds BLUETOOTH.
        if (cast == null) {
            adapter = null;

        } else {
            adapter = cast.getAdapter();
        }
        if (adapter != null && !adapter.isEnabled()) {
            arrayList.add(RequiredFeatureException.Feature.BLUETOOTH);

        }
        if (!LocationUtils.isLocationEnabled(mContext)) {
            arrayList.add(RequiredFeatureException.Feature.LOCATION);
        }
        ObservableLiveData<List<RequiredFeatureException.Feature>> featuresLive = requiredFeaturesMonitor.featuresLive;
        // Comparing contents skips the post when nothing changed; postValue also allows this call
        // from a background thread.
        if (!arrayList.equals(featuresLive.getValue())) {
            featuresLive.postValue(arrayList);
        }
    }
}

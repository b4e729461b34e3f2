/*
 * Exposes the vehicle-left notification switch as LiveData. The value is read at construction,
 * read again on every change to the preferences, and the listener is unregistered when the view
 * model is cleared.
 */
package app.core;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SettingsViewModel extends ViewModel {
    public static final String VEHICLE_LEFT_KEY = "vehicleLeftNotificationSetting";

    public final SharedPreferences preferences;
    public final MutableLiveData<Boolean> vehicleLeftStateData;
    public final LiveData<Boolean> vehicleLeftState;
    /**
     * Kept in a field because SharedPreferences holds its listeners weakly; a lambda that nothing
     * else referenced could be garbage-collected and stop being called.
     */
    public final SharedPreferences.OnSharedPreferenceChangeListener listener;

    public SettingsViewModel(SharedPreferences preferences) {
        this.preferences = preferences;
        this.vehicleLeftStateData = new MutableLiveData<>(preferences.getBoolean(VEHICLE_LEFT_KEY, false));
        this.vehicleLeftState = vehicleLeftStateData;
        // The listener ignores the key, so a change to any preference pushes the switch's value
        // again, even when that value is unchanged.
        this.listener = (prefs, key) -> vehicleLeftStateData.setValue(this.preferences.getBoolean(VEHICLE_LEFT_KEY, false));
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    protected void onCleared() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}

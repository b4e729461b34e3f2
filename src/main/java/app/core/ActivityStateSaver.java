/*
 * Supplies the saved-state registry with a new, always empty Bundle on each save, for one
 * NavigationHost.
 */
package app.core;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

public final class ActivityStateSaver implements SavedStateRegistry.SavedStateProvider {
    public final NavigationHost activity;

    public ActivityStateSaver(NavigationHost activity) {
        this.activity = activity;
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        // nothing is written to the bundle
        this.activity.getDelegate();
        return bundle;
    }
}

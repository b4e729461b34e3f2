/*
 * Exposes a LiveData stream of SignalQuality values wrapped in Resource.
 */
package app.core;

import androidx.lifecycle.LiveData;

public interface LiveStateProvider {
    LiveData<Resource<SignalQuality>> observeStates();
}

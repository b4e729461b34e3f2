/*
 * View model exposing a loading flag and the repository's locations as LiveData, plus an event
 * holder. The loading LiveData mirrors loadingFlow, which starts as false, so writes to
 * loadingFlow reach observers. Locations come from observeAll. Both LiveData collect their flows
 * only while they are observed.
 */
package app.core;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LocationViewModel extends ViewModel {
    public final androidx.lifecycle.LiveData loadingLiveData;
    public final MutableStateFlow loadingFlow;
    public final androidx.lifecycle.LiveData locationLiveData;
    public final ObservableLiveData pendingEvents;
    public final LocationRepository locationRepository;


    public LocationViewModel(LocationRepository locationRepository) {
        // A null repository throws here, before any field is set.
        Intrinsics.checkNotNullParameter(locationRepository, "locationRepository");
        this.locationRepository = locationRepository;
        this.pendingEvents = new ObservableLiveData<>();
        MutableStateFlow loadingFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.loadingFlow = loadingFlow;
        this.loadingLiveData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(loadingFlow);
        this.locationLiveData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(locationRepository.observeAll());
    }
}

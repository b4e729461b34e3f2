/*
 * Dagger factory whose get() takes the inspection-state LiveData from its provider and passes it
 * to newInstance, which maps it with switchMap. Each new inspection state replaces the observed
 * source. A success forwards the data source's own inspection LiveData, and any other state yields
 * a LiveData holding one value.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import de.rendavia.cibo.TicketInspectionService;
import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The signal quality of the ticket inspection: once the inspection data source is there, its
 * inspection data; while it loads or after it failed, that state without a value.
 */
public final class SignalQualityProvider implements Factory<LiveData<Resource<SignalQuality>>> {
    private final Provider<LiveData<Resource<TicketInspectionService.InspectionDataSource>>> inspectionStateProvider;

    public SignalQualityProvider(Provider<LiveData<Resource<TicketInspectionService.InspectionDataSource>>> inspectionStateProvider) {
        this.inspectionStateProvider = inspectionStateProvider;
    }

    @Override
    public LiveData<Resource<SignalQuality>> get() {
        return newInstance(inspectionStateProvider.get());
    }

    public static SignalQualityProvider create(Provider<LiveData<Resource<TicketInspectionService.InspectionDataSource>>> inspectionStateProvider) {
        return new SignalQualityProvider(inspectionStateProvider);
    }

    public static LiveData<Resource<SignalQuality>> newInstance(LiveData<Resource<TicketInspectionService.InspectionDataSource>> inspectionState) {
        return Transformations.switchMap(inspectionState, resource -> {
            if (resource instanceof Resource.Success) {
                // switchMap stops observing the previous source, so updates come only from the
                // latest successful data source.
                return resource.getData().getInspectionData();
            }
            if (resource instanceof Resource.Error) {
                // The error is rewrapped with null data and the same throwable, so observers see
                // the failure without a stale value.
                return new MutableLiveData<>(Resource.error(null, ((Resource.Error<?>) resource).getThrowable()));
            }
            // Any state that is neither success nor error becomes loading with no data.
            return new MutableLiveData<>(Resource.<SignalQuality>loading(null));
        });
    }
}

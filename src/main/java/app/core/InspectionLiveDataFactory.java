/*
 * javax.inject provider that takes a LiveData of inspection-service resources from another
 * provider and returns it switch-mapped through InspectionLiveDataMapper.INSTANCE. Each get
 * fetches a fresh source and builds a new switchMap result. The result follows the LiveData the
 * mapper produced for the latest source value and drops the previous one.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import de.rendavia.cibo.TicketInspectionService;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class InspectionLiveDataFactory implements Provider {
    public final Provider<LiveData<Resource<TicketInspectionService.InspectionDataSource>>> serviceSourceProvider;

    public InspectionLiveDataFactory(Provider<LiveData<Resource<TicketInspectionService.InspectionDataSource>>> serviceSourceProvider) {
        this.serviceSourceProvider = serviceSourceProvider;
    }

    @Override
    public Object get() {
        LiveData liveService = this.serviceSourceProvider.get();
        // Fails with a null-check exception if the inner provider yields null.
        Intrinsics.checkNotNullParameter(liveService, "liveService");
        InspectionLiveDataMapper transform = InspectionLiveDataMapper.INSTANCE;
        Intrinsics.checkNotNullParameter(transform, "transform");
        // Each service value is mapped by InspectionLiveDataMapper to the LiveData that is followed.
        return Transformations.switchMap(liveService, transform);
    }
}

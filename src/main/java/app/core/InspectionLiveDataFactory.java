package app.core;

import androidx.lifecycle.LiveData;

import de.rendavia.cibo.TicketInspectionService;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class InspectionLiveDataFactory implements Provider {
    public final Provider<LiveData<Resource<TicketInspectionService.InspectionDataSource>>> serviceSourceProvider;

    public InspectionLiveDataFactory(Provider<LiveData<Resource<TicketInspectionService.InspectionDataSource>>> serviceSourceProvider) {
        this.serviceSourceProvider = serviceSourceProvider;
    }

    /**
     * Each call returns a new mediator fed by a freshly provided service LiveData.
     */
    @Override
    public Object get() {
        LiveData liveService = this.serviceSourceProvider.get();
        // Reading the field makes sure Singleton is initialized.
        Singleton singleton = Singleton.instance;
        Intrinsics.checkNotNullParameter(liveService, "liveService");
        InspectionLiveDataMapper transform = InspectionLiveDataMapper.INSTANCE;
        Intrinsics.checkNotNullParameter(transform, "transform");
        SourceMediatorLiveData mediator = new SourceMediatorLiveData<>();
        // Values reach the mediator only through MappingObserver, which applies
        // InspectionLiveDataMapper.
        mediator.addSource(liveService, new MappingObserver(mediator, transform));
        return mediator;
    }
}

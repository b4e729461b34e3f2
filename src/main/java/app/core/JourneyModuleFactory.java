package app.core;

import android.content.Context;

import java.time.ZoneId;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

/**
 * Creates a journey-related module on demand from five injected providers. Each get() call first
 * pulls every input from its provider, then checks that none of them is null, and only then asks
 * the shared component factory to create the module. The created module is checked once more for
 * null before it is returned, so a caller never receives null from this provider.
 */
public final class JourneyModuleFactory implements Provider {
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<NavigationCallbacks> journeyModuleConfigProvider;
    public final ValueProvider<CarsharingDataSource> journeyRepositoryProvider;
    public final ValueProvider<TicketStore2> lineInfoMapperProvider;
    public final ValueProvider<ZoneId> timeZoneProvider;

    public JourneyModuleFactory(Supplier2 contextProvider, ValueProvider journeyModuleConfigProvider,
                                ValueProvider journeyRepositoryProvider, ApiClientFactory2 lineInfoMapperProvider, Supplier2 timeZoneProvider) {
        this.contextProvider = contextProvider;
        this.journeyModuleConfigProvider = journeyModuleConfigProvider;
        this.journeyRepositoryProvider = journeyRepositoryProvider;
        this.lineInfoMapperProvider = lineInfoMapperProvider;
        this.timeZoneProvider = timeZoneProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        NavigationCallbacks journeyModuleConfig = journeyModuleConfigProvider.get();
        CarsharingDataSource journeyRepository = journeyRepositoryProvider.get();
        TicketStore2 lineInfoMapper = lineInfoMapperProvider.get();
        ZoneId timeZone = timeZoneProvider.get();
        JourneyDependencyModule.Companion.getClass();
        // These checks run after every provider has been called, so one provider returning null
        // still lets the others run before the failure is raised.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(journeyModuleConfig, "journeyModuleConfig");
        Intrinsics.checkNotNullParameter(journeyRepository, "journeyRepository");
        Intrinsics.checkNotNullParameter(lineInfoMapper, "lineInfoMapper");
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        // Argument order here must match the factory's create signature: context, config,
        // repository, mapper, time zone.
        MapViewFactory journeyModule = ComponentFactory2.factory().create(context, journeyModuleConfig, journeyRepository, lineInfoMapper, timeZone);
        EmptyArrays.checkNonNullProvides(journeyModule);
        return journeyModule;
    }
}

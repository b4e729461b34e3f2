/*
 * Builds JourneyOptionsPresenter instances from two sources: the caller's per-call arguments and
 * dependencies pulled from the bundle's providers. Each create call reads every provider again
 * with get(), so a presenter receives whatever the providers return at that moment. Nothing is
 * cached between calls.
 */
package app.core;

import eos.DashboardNavigation;
import eos.JourneyOptionsMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class PlayerFactory implements JourneyOptionsPresenter.Factory {

    public final DependencyBundle engineRef;

    public PlayerFactory(DependencyBundle engineRef) {
        this.engineRef = engineRef;
    }

    @Override
    public final JourneyOptionsPresenter create(
            CoroutineScope viewModelScope,
            boolean isDebug,
            Flow<Boolean> enableChargingFlow,
            JourneyOptionsMode journeyOptions,
            Function1<? super DashboardNavigation, Unit> emit) {

        DependencyBundle factory = engineRef;

        ServiceProvider7 v2Preferences = factory.settings.get();
        LookupSource v2Repository = factory.timetable.get();
        JourneyOptionsUseCase v2Repository1 = factory.tickets.get();
        TimedLoader localJourneySearchUseCase = factory.journeys.get();
        BoundsChecker observeStationUseCase = factory.stops.get();
        SessionRepository observeOptionsUseCase = factory.fares.get();

        // The argument order must match the presenter constructor. The caller's emit callback sits
        // between the journeys loader and the stops checker. The settings dependency is the only
        // one passed as its data store rather than as itself.
        return new JourneyOptionsPresenter(
                viewModelScope,
                v2Preferences.getDataStore(),
                isDebug,
                enableChargingFlow,
                journeyOptions,
                v2Repository,
                v2Repository1,
                localJourneySearchUseCase,
                emit,
                observeStationUseCase,
                observeOptionsUseCase);
    }
}

package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/**
 * Builds a JourneyOptionsPresenter from the caller's arguments plus six dependencies taken from
 * engineRef.
 */
public final class PlayerFactory implements JourneyOptionsPresenter.Factory {

    public final DependencyBundle engineRef;

    public PlayerFactory(DependencyBundle engineRef) {
        this.engineRef = engineRef;
    }

    @Override
    public final JourneyOptionsPresenter create(
            CoroutineScopeHolder viewModelScope,
            boolean isDebug,
            Flow<Boolean> enableChargingFlow,
            OptionsConfig journeyOptions,
            Function1<? super IntentEvent, Unit> emit) {

        DependencyBundle factory = engineRef;

        // Every create call asks each provider again via get().
        ServiceProvider7 v2Preferences = factory.serviceProvider7.get();
        LookupSource v2Repository = factory.lookupSource.get();
        TicketRepository v2Repository1 = factory.ticketRepository.get();
        TimedLoader localJourneySearchUseCase = factory.timedLoader.get();
        BoundsChecker observeStationUseCase = factory.boundsChecker.get();
        SessionRepository observeOptionsUseCase = factory.sessionRepository.get();

        // Arguments are positional. Caller values and provider results are interleaved, and their
        // order must match the presenter constructor's.
        return new JourneyOptionsPresenter(
                viewModelScope,
                v2Preferences,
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

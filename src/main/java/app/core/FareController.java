/*
 * Derives fare state for a selected journey. The constructor keeps its dependencies and creates a
 * tariff index flow starting at 0. Depending on useLambda, it builds a source from either the
 * selection, tariff and index combined through TicketPriceLoader, or the selection alone through
 * JourneySelectionFlow. It shares that source as the fareFlow StateFlow on the given scope, which
 * runs on the data dispatcher. latestState separately follows the selection through
 * BestPriceJourneyFlatMapCollector.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class FareController {
    public final SessionStore bestPriceService;
    public final MutableStateFlow selectedTariff;
    public final Flow latestState;
    public final StateFlow fareFlow;
    public final Function1<DashboardEvent, Unit> priceFlow;
    public Flow<BestPriceJourney> fareState;
    public final TicketStore2 lineInfoMapper;
    public final Flow<TariffSelection> tariffSelectionFlow;

    public FareController(CoroutineScope coroutineScope, ServiceProvider7 coDispatchers, @RuntimeMarker boolean useLambda, TicketStore2 lineInfoMapper, MutableStateFlow selectedState, Flow<TariffSelection> tariffSelectionFlow, SessionStore bestPriceService, Function1 priceFlow) {
        Intrinsics.checkNotNullParameter(coDispatchers, "coDispatchers");
        Intrinsics.checkNotNullParameter(lineInfoMapper, "lineInfoMapper");
        Intrinsics.checkNotNullParameter(tariffSelectionFlow, "tariffSelectionFlow");
        Intrinsics.checkNotNullParameter(bestPriceService, "bestPriceService");
        this.lineInfoMapper = lineInfoMapper;
        this.tariffSelectionFlow = tariffSelectionFlow;
        this.bestPriceService = bestPriceService;
        this.priceFlow = priceFlow;
        // Starts at index 0. It feeds the combined source only when useLambda is true, so writing
        // it there re-runs the loader with the latest selection and tariff.
        this.selectedTariff = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(0);
        Flow callbackFlow;
        // Either combine the selection, the tariff and the selected tariff index, or follow the selection alone.
        if (useLambda) {
            TicketPriceLoader ticketPriceLoader = new TicketPriceLoader(this, null);
            // combineTransform emits nothing until each of the three flows has produced a value.
            // After that, any emission calls the loader with the latest value of all three.
            Flow combine = FlowKt.combineTransform(selectedState, tariffSelectionFlow, this.selectedTariff, ticketPriceLoader);
            callbackFlow = combine;
        } else {
            callbackFlow = new JourneySelectionFlow(selectedState);
        }
        // Upstream keeps running for 5000 ms after the last subscriber leaves, so a quick
        // resubscribe reuses it. Long.MAX_VALUE never expires the cached value. Subscribers see
        // ResultState.Initial until the source first emits.
        this.fareFlow = FlowKt.stateIn(callbackFlow, CoroutineScopeKt.plus(coroutineScope, coDispatchers.getDataFactory()), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), ResultState.Initial.INSTANCE);
        // transformLatest cancels the collector's work for the previous selection as soon as a new
        // selection arrives.
        this.latestState = FlowKt.transformLatest(selectedState, new BestPriceJourneyFlatMapCollector(this, null));
    }

    public interface Factory {
        FareController create(CoroutineScope scope, MutableStateFlow tariffKey, Flow uiEventStateFlow, Function1 interactionSource);
    }
}

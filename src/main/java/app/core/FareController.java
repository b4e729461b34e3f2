package app.core;

public final class FareController {
    public final SessionStore bestPriceService;
    public final st8 selectedTariff;
    public final gu0 latestState;
    public final vo7 fareFlow;
    public final pm3<DashboardEvent, rba> priceFlow;
    public nd3<BestPriceJourney> fareState;
    public final TicketStore2 lineInfoMapper;
    public final nd3<TariffSelection> tariffSelectionFlow;

    public FareController(tp1 coroutineScope, ServiceProvider7 coDispatchers, @RuntimeMarker boolean useLambda, TicketStore2 lineInfoMapper, st8 selectedState, nd3<TariffSelection> tariffSelectionFlow, SessionStore bestPriceService, pm3 priceFlow) {
        vi4.f(coDispatchers, "coDispatchers");
        vi4.f(lineInfoMapper, "lineInfoMapper");
        vi4.f(tariffSelectionFlow, "tariffSelectionFlow");
        vi4.f(bestPriceService, "bestPriceService");
        this.lineInfoMapper = lineInfoMapper;
        this.tariffSelectionFlow = tariffSelectionFlow;
        this.bestPriceService = bestPriceService;
        this.priceFlow = priceFlow;
        this.selectedTariff = e.d(0);
        nd3 callbackFlow;
        // Either combine the selection, the tariff and the selected tariff index, or follow the selection alone.
        if (useLambda) {
            TicketPriceLoader ticketPriceLoader = new TicketPriceLoader(this, null);
            lf3 combine = new lf3(new nd3[]{selectedState, tariffSelectionFlow, this.selectedTariff}, null, ticketPriceLoader);
            callbackFlow = new g48<>(combine);
        } else {
            callbackFlow = new JourneySelectionFlow(selectedState);
        }
        this.fareFlow = mp0.D0(callbackFlow, up1.f(coroutineScope, coDispatchers.getDataFactory()), oj8.a.a(5000L, 2), ResultState.Initial.INSTANCE);
        this.latestState = mp0.L0(selectedState, new BestPriceJourneyFlatMapCollector(this, null));
    }

    public interface Factory {
        FareController create(tp1 scope, st8 tariffKey, nd3 uiEventStateFlow, pm3 interactionSource);
    }
}

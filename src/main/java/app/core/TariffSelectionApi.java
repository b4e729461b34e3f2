package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TariffSelectionApi {

    /**
     * Completes with Unit, so no response data reaches the caller.
     */
    @PostEndpoint("/v1/tariffselections/devices")
    Object fetchDeviceTariffSelections(
            @ParamMarker
            TariffSelectionRequest tariffSelectionRequest,
            Continuation<? super Unit> continuation
    );
}

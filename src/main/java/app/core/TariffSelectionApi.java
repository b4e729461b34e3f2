package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TariffSelectionApi {

    /**
     * Completes with Unit, so no response data reaches the caller.
     */
    @RequestPath("/v1/tariffselections/devices")
    Object fetchDeviceTariffSelections(
            @ParamMarker
            DeviceRequest deviceRequest,
            Continuation<? super Unit> continuation
    );
}

/*
 * Declares a Retrofit suspend call. It posts a tariff selection request body to the device tariff
 * selections endpoint and returns no value.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TariffSelectionApi {

    @POST("/v1/tariffselections/devices")
    Object fetchDeviceTariffSelections(
            @Body
            TariffSelectionRequest tariffSelectionRequest,
            Continuation<? super Unit> continuation
    );
}

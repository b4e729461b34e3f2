package app.core;

import de.rendavia.xixo.sdk.cibo.model.geofence.GeofenceDto;
import kotlin.coroutines.Continuation;

public interface TravelSession {


    @Endpoint("v1/clientconfiguration/parameter")
    Object getParameters(Continuation<? super BackendConfigurationDto> continuation);


    @MethodMarker
    @Endpoint("v1/clientconfiguration/tariff-selection")
    Object getTariffSelection(@QueryParam("type") String type, Continuation<? super TariffSelectionDto> continuation);

    @Endpoint("v2/clientconfiguration/geofence")
    Object getGeofence(Continuation<? super GeofenceDto> continuation);
}

/*
 * Declares Retrofit GET calls for client configuration, each as a suspend-style method taking a
 * Continuation. Parameters and geofence take no arguments. Tariff selection and journey options
 * send a type query and are streamed, and the journey-options call returns the raw ResponseBody
 * undecoded.
 */
package app.core;

import de.rendavia.xixo.sdk.cibo.model.geofence.GeofenceDto;
import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface TravelSession {


    @GET("v1/clientconfiguration/parameter")
    Object getParameters(Continuation<? super BackendConfigurationDto> continuation);


    @Streaming
    @GET("v1/clientconfiguration/tariff-selection")
    Object getTariffSelection(@Query("type") String type, Continuation<? super TariffSelectionDto> continuation);

    @Streaming
    @GET("v1/clientconfiguration/journey-options")
    Object fetchDocument(@Query("type") String type, Continuation<? super ResponseBody> continuation);

    @GET("v2/clientconfiguration/geofence")
    Object getGeofence(Continuation<? super GeofenceDto> continuation);
}

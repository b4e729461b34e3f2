/*
 * OkHttp interceptor that copies each outgoing request, sets a device-id header to the value from
 * the injected provider's getTitle, and sends the copy on down the chain.
 */
package app.core;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class DeviceIdInterceptor implements Interceptor {
    public final LabelProvider2 environmentService;

    public DeviceIdInterceptor(LabelProvider2 environmentService) {
        this.environmentService = environmentService;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder newRequest = request.newBuilder();
        // Request.Builder.header replaces any earlier value under the same name, so the request
        // carries only one device-id entry.
        newRequest.header("X-Xixo-DeviceId", this.environmentService.getTitle());
        return chain.proceed(newRequest.build());
    }
}

/*
 * Interceptor that rebuilds each request with a TENANT header carrying the configured tenant id
 * and then proceeds; getOrder reports 50.
 */
package app.core;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.Request;

public class TenantHeaderInterceptor implements RequestInterceptor {
    public final String tenantId;

    public TenantHeaderInterceptor(String tenantId) {
        this.tenantId = tenantId;
    }

    @Override
    public final okhttp3.Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String value = this.tenantId;
        Intrinsics.checkNotNullParameter(value, "value");
        // addHeader appends, so any TENANT header already on the request stays alongside this one.
        builder.addHeader("TENANT", value);
        return chain.proceed(builder.build());
    }

    @Override
    public final int getOrder() {
        return 50;
    }
}

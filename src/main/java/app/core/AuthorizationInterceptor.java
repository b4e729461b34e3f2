/*
 * Passes every request through the OkHttp chain unchanged, so the response is whatever later
 * interceptors and the network return, and reports a fixed order of 1000. The constructor requires
 * a non-null context, which it does not keep, and creates a fresh TokenProvider for each instance.
 */
package app.core;

import android.content.Context;
import java.io.IOException;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;

@ClassRetained2
public final class AuthorizationInterceptor implements RequestInterceptor {
    public final TokenProvider tokenProvider;

    public AuthorizationInterceptor(@ClassRetainedMarker Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "context");
        Iterable iterable = (Iterable) SetsKt.setOf("Authorization");
        this.tokenProvider = new TokenProvider();
    }

    @Override
    public final okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
        this.tokenProvider.getClass();
        return chain.proceed(chain.request());
    }

    @Override
    public final int getOrder() {
        return 1000;
    }
}

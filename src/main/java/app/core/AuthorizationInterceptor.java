package app.core;

import android.content.Context;

/**
 * Request interceptor created with the application context. Each instance creates its own
 * TokenProvider.
 */
@ClassRetained2
public final class AuthorizationInterceptor implements RequestInterceptor {
    public final TokenProvider tokenProvider;

    public AuthorizationInterceptor(@ClassRetainedMarker Context applicationContext) {
        vi4.f(applicationContext, "context");
        Iterable iterable = (Iterable) a22.j0("Authorization");
        this.tokenProvider = new TokenProvider();
    }

    @Override
    public final xx7 intercept(kp7 chain) {
        this.tokenProvider.getClass();
        return chain.c(chain.e);
    }

    /**
     * The value 1000 places this interceptor relative to others by order.
     */
    @Override
    public final int getOrder() {
        return 1000;
    }
}

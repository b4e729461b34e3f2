/*
 * Supplies auth tokens on demand by passing a fixed app id and a freshly fetched app password to
 * RequestAuthTokenUsecase and converting its answer to AuthTokens. It offers no fallback tokens,
 * reports mode ANY and exposes a state flow that never emits.
 */
package app.core;

import javax.inject.Provider;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.internal.Intrinsics;

public final class AuthTokenSource implements AuthProvider {
    public final String appId;
    public final Provider<String> appPasswordProvider;
    public final RequestAuthTokenUsecase requestAuthTokenUsecase;

    public AuthTokenSource(String str, Provider<String> appPasswordProvider, RequestAuthTokenUsecase requestAuthTokenUsecase) {
        Intrinsics.checkNotNullParameter(appPasswordProvider, "appPasswordProvider");
        Intrinsics.checkNotNullParameter(requestAuthTokenUsecase, "requestAuthTokenUsecase");
        this.appId = str;
        this.appPasswordProvider = appPasswordProvider;
        this.requestAuthTokenUsecase = requestAuthTokenUsecase;
    }

    @Override
    public AuthTokens getFallback() {
        // Null signals that this source has no fallback tokens to offer.
        return null;
    }

    @Override
    public AuthTokens requestToken() {
        // The password is read from the provider on each request rather than once at construction;
        // a null password fails the check below before any request is made.
        Object obj = this.appPasswordProvider.get();
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return this.requestAuthTokenUsecase.requestAuthToken(this.appId, (String) obj).toAuthTokens();
    }

    @Override
    public AuthProviderMode getMode() {
        return AuthProviderMode.ANY;
    }

    @Override
    public Flow<Unit> observeState() {
        // emptyFlow completes at once without emitting, since this source has no state changes to
        // report.
        return FlowKt.emptyFlow();
    }
}

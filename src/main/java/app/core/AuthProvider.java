package app.core;

import kotlin.Unit;

public interface AuthProvider {
    AuthTokens getFallback();

    AuthTokens requestToken();

    AuthProviderMode getMode();

    Flow3<Unit> observeState();
}

package app.core;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Where the auth session keeps its tokens: the current tokens, a flow of their changes, and
 * setting (or clearing, with null) them.
 */
public interface TokenRepository {
    AuthTokens getTokens();

    MutableSharedFlow getTokenFlow();

    void setTokens(AuthTokens authTokens);
}

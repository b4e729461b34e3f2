/*
 * Supplies AuthTokens and an AuthProviderMode; observeState emits only Unit, so collectors must
 * read the state again themselves.
 */
package app.core;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

public interface AuthProvider {
    AuthTokens getFallback();

    AuthTokens requestToken();

    AuthProviderMode getMode();

    Flow<Unit> observeState();
}

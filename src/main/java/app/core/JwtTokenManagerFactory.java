/*
 * A Dagger factory that keeps six providers. On every get(), it pulls one value from each and
 * constructs a new JwtTokenManager.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class JwtTokenManagerFactory implements dagger.internal.Factory {
    public final Provider<CoroutineScope> coroutineContextProvider;
    public final Provider<Context> contextProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Provider<String> stringProvider;
    public final Provider<TicketSource> ticketSourceProvider;
    public final Provider<SessionRepository> tokenProvider;

    /**
     * The parameter order here matches the argument order used in get(), not the field declaration
     * order. Callers pass providers positionally, so both orders must change together.
     */
    public JwtTokenManagerFactory(Provider<CoroutineScope> coroutineContextProvider, Provider<String> stringProvider, Provider<TicketSource> ticketSourceProvider,
                                  Provider<SharedPreferences> sharedPreferencesProvider, Provider<SessionRepository> tokenProvider, Provider<Context> contextProvider) {
        this.coroutineContextProvider = coroutineContextProvider;
        this.stringProvider = stringProvider;
        this.ticketSourceProvider = ticketSourceProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.tokenProvider = tokenProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // No instance is kept between calls, so each get() yields a separate manager fed by
        // whatever each provider returns at that moment.
        return new JwtTokenManager(this.coroutineContextProvider.get(), this.stringProvider.get(), this.ticketSourceProvider.get(), this.sharedPreferencesProvider.get(), this.tokenProvider.get(), this.contextProvider.get());
    }
}

package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Builds a JwtTokenManager from six providers, reading each provider on every call.
 */
public final class JwtTokenManagerFactory implements e43 {
    public final cj7<tp1> coroutineContextProvider;
    public final cj7<Context> contextProvider;
    public final cj7<SharedPreferences> sharedPreferencesProvider;
    public final cj7<String> stringProvider;
    public final cj7<TicketSource> ticketSourceProvider;
    public final cj7<SessionRepository> tokenProvider;

    public JwtTokenManagerFactory(cj7<tp1> coroutineContextProvider, cj7<String> stringProvider, cj7<TicketSource> ticketSourceProvider,
                                  cj7<SharedPreferences> sharedPreferencesProvider, cj7<SessionRepository> tokenProvider, cj7<Context> contextProvider) {
        this.coroutineContextProvider = coroutineContextProvider;
        this.stringProvider = stringProvider;
        this.ticketSourceProvider = ticketSourceProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.tokenProvider = tokenProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // Every get() returns a new instance; nothing is cached. Argument order follows the
        // JwtTokenManager constructor, not this factory's constructor.
        return new JwtTokenManager(this.coroutineContextProvider.get(), this.stringProvider.get(), this.ticketSourceProvider.get(), this.sharedPreferencesProvider.get(), this.tokenProvider.get(), this.contextProvider.get());
    }
}

/*
 * A Dagger factory that assembles LoginManagerImpl from seven providers: a coroutine scope, the
 * auth session store, encrypted preferences, the account and account-management APIs, and two
 * coroutine contexts. Each call to get pulls every dependency fresh from its provider and hands
 * them to newInstance in constructor order. Every call therefore yields a new manager, and keeping
 * a single one is up to whoever holds this factory.
 */
package app.core;

import android.content.SharedPreferences;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds the login manager of the account SDK; the component scopes it.
 */
public final class LoginManagerProvider implements dagger.internal.Factory<LoginManagerImpl> {
    /**
     * The constructor takes raw Provider arguments and stores them under typed fields. A provider
     * that yields the wrong type therefore fails only with a ClassCastException once get passes
     * its value on.
     */
    private final Provider<CoroutineScope> scopeProvider;
    private final Provider<TicketStore2> authSessionProvider;
    private final Provider<SharedPreferences> encryptedPreferencesProvider;
    private final Provider<AccountApi> authApiProvider;
    private final Provider<AccountManagementApi> profileApiProvider;
    /**
     * Both contexts share one type, so only their order tells them apart. The first is passed as
     * ioContext and the second as defaultContext. Swapping them at create still compiles but swaps
     * the dispatchers.
     */
    private final Provider<CoroutineContext> ioContextProvider;
    private final Provider<CoroutineContext> defaultContextProvider;

    public LoginManagerProvider(Provider scopeProvider, Provider authSessionProvider, Provider encryptedPreferencesProvider, Provider authApiProvider, Provider profileApiProvider, Provider ioContextProvider, Provider defaultContextProvider) {
        this.scopeProvider = scopeProvider;
        this.authSessionProvider = authSessionProvider;
        this.encryptedPreferencesProvider = encryptedPreferencesProvider;
        this.authApiProvider = authApiProvider;
        this.profileApiProvider = profileApiProvider;
        this.ioContextProvider = ioContextProvider;
        this.defaultContextProvider = defaultContextProvider;
    }

    @Override
    public LoginManagerImpl get() {
        return newInstance(scopeProvider.get(), authSessionProvider.get(), encryptedPreferencesProvider.get(), authApiProvider.get(), profileApiProvider.get(), ioContextProvider.get(), defaultContextProvider.get());
    }

    public static LoginManagerProvider create(Provider scopeProvider, Provider authSessionProvider, Provider encryptedPreferencesProvider, Provider authApiProvider, Provider profileApiProvider, Provider ioContextProvider, Provider defaultContextProvider) {
        return new LoginManagerProvider(scopeProvider, authSessionProvider, encryptedPreferencesProvider, authApiProvider, profileApiProvider, ioContextProvider, defaultContextProvider);
    }

    /**
     * The argument order must match LoginManagerImpl's constructor exactly.
     */
    public static LoginManagerImpl newInstance(CoroutineScope scope, TicketStore2 authSession, SharedPreferences encryptedPreferences, AccountApi authApi, AccountManagementApi profileApi, CoroutineContext ioContext, CoroutineContext defaultContext) {
        return new LoginManagerImpl(scope, authSession, encryptedPreferences, authApi, profileApi, ioContext, defaultContext);
    }
}

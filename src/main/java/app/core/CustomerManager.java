/*
 * Holds the five collaborators passed to its constructor, unchanged, in public final fields: a
 * login manager, the customer API, a customer cache, a scope holder and a coroutine dispatcher. It
 * runs no logic of its own.
 */
package app.core;

public final class CustomerManager {
    public final LoginManagerImpl loginManager;
    public final CustomerV2Api customerApi;
    public final CustomerCache customerCache;
    public final CoroutineScopeHolder scope;
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;

    public CustomerManager(LoginManagerImpl loginManager, CustomerV2Api customerApi, CustomerCache customerCache, CoroutineScopeHolder scope, kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        this.loginManager = loginManager;
        this.customerApi = customerApi;
        this.customerCache = customerCache;
        this.scope = scope;
        this.dispatcher = dispatcher;
    }
}

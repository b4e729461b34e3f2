/*
 * Holds what a customer data manager works with: a scope holder, the account API, login manager,
 * time provider, device info, JSON configuration and a dispatcher. All are final and set once in
 * the constructor; the class adds no behaviour.
 */
package app.core;

public final class CustomerDataManager {
    public final CoroutineScopeHolder scope;
    public final AccountApi accountApi;
    public final LoginManagerImpl loginManager;
    public final TimeProvider timeProvider;
    public final DeviceInfo deviceInfo;
    public final kotlinx.serialization.json.Json json;
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;

    public CustomerDataManager(CoroutineScopeHolder scope, AccountApi accountApi, LoginManagerImpl loginManager, TimeProvider timeProvider, DeviceInfo deviceInfo, kotlinx.serialization.json.Json json, kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        this.scope = scope;
        this.accountApi = accountApi;
        this.loginManager = loginManager;
        this.timeProvider = timeProvider;
        this.deviceInfo = deviceInfo;
        this.json = json;
        this.dispatcher = dispatcher;
    }
}

package app.core;

public final class WalletSyncScheduler {
    public final CoroutineScopeHolder scope;
    public final ServiceFacade checkinManager;
    public final String tenant;

    public WalletSyncScheduler(CoroutineScopeHolder scope, ServiceFacade checkinManager, String tenant) {
        this.scope = scope;
        this.checkinManager = checkinManager;
        this.tenant = tenant;
    }
}

package app.core;

public final class WalletSyncScheduler implements eos.VersionCheck {
    public final CoroutineScopeHolder scope;
    public final ServiceFacade checkinManager;
    public final String tenant;

    public WalletSyncScheduler(CoroutineScopeHolder scope, ServiceFacade checkinManager, String tenant) {
        this.scope = scope;
        this.checkinManager = checkinManager;
        this.tenant = tenant;
    }

    /** The issue the check-in API's version check reports for this installation, null while there is none. */
    @Override
    public kotlinx.coroutines.flow.Flow<DashboardIssue> getBlockingEvent() {
        return VersionCheckEventKt.versionCheckEvent(checkinManager, tenant);
    }
}

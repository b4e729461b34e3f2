/*
 * Holds six collaborators in public final fields: an Android Context, a TimeProvider, a ZoneId, a
 * LogoutHandler, an AccountSettings bundle and a DeepLinkDispatcher. The constructor only stores
 * them, without null checks, and the class declares no methods.
 */
package app.core;

public final class AccountFeature {
    public final android.content.Context context;
    public final TimeProvider timeProvider;
    public final java.time.ZoneId zoneId;
    public final LogoutHandler logoutHandler;
    public final AccountSettings accountActions;
    public final DeepLinkDispatcher deepLinkDispatcher;

    public AccountFeature(android.content.Context context, TimeProvider timeProvider, java.time.ZoneId zoneId, LogoutHandler logoutHandler, AccountSettings accountActions, DeepLinkDispatcher deepLinkDispatcher) {
        this.context = context;
        this.timeProvider = timeProvider;
        this.zoneId = zoneId;
        this.logoutHandler = logoutHandler;
        this.accountActions = accountActions;
        this.deepLinkDispatcher = deepLinkDispatcher;
    }
}

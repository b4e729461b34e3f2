/*
 * Dagger factory for CheckinNotificationStartup. get() resolves the scope holder, context and
 * notification manager on every call. It passes the ServiceFacade provider through unresolved, to
 * match the Provider field of the object it builds. Each call gives a new instance.
 */
package app.core;

import javax.inject.Provider;

public final class CheckinNotificationStartupProvider implements dagger.internal.Factory<CheckinNotificationStartup> {
    private final Provider<CoroutineScopeHolder> scopeProvider;
    private final Provider<android.content.Context> contextProvider;
    private final Provider<ServiceFacade> checkinManagerProvider;
    private final Provider<androidx.core.app.NotificationManagerCompat> notificationManagerProvider;

    /**
     * The parameters are raw Provider types stored into typed fields without a check. A provider
     * of the wrong element type shows up as a ClassCastException only when get() uses its value.
     */
    public CheckinNotificationStartupProvider(Provider scopeProvider, Provider contextProvider, Provider checkinManagerProvider, Provider notificationManagerProvider) {
        this.scopeProvider = scopeProvider;
        this.contextProvider = contextProvider;
        this.checkinManagerProvider = checkinManagerProvider;
        this.notificationManagerProvider = notificationManagerProvider;
    }

    @Override
    public CheckinNotificationStartup get() {
        // checkinManagerProvider is passed as is, so the facade is not fetched here.
        return newInstance(scopeProvider.get(), contextProvider.get(), checkinManagerProvider, notificationManagerProvider.get());
    }

    public static CheckinNotificationStartupProvider create(Provider scopeProvider, Provider contextProvider, Provider checkinManagerProvider, Provider notificationManagerProvider) {
        return new CheckinNotificationStartupProvider(scopeProvider, contextProvider, checkinManagerProvider, notificationManagerProvider);
    }

    /**
     * Takes the facade as a Provider, unlike the other three arguments, which are plain values.
     */
    public static CheckinNotificationStartup newInstance(CoroutineScopeHolder scope, android.content.Context context, Provider<ServiceFacade> checkinManager, androidx.core.app.NotificationManagerCompat notificationManager) {
        return new CheckinNotificationStartup(scope, context, checkinManager, notificationManager);
    }
}

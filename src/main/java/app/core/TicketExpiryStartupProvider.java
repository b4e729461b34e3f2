/*
 * Dagger factory that builds a TicketExpiryStartup from four injected providers. create wraps the
 * providers in a factory, and get resolves three of them on each call and hands them to
 * newInstance.
 */
package app.core;

import javax.inject.Provider;

public final class TicketExpiryStartupProvider implements dagger.internal.Factory<TicketExpiryStartup> {
    private final Provider<android.content.Context> contextProvider;
    private final Provider<ServiceFacade> checkinManagerProvider;
    private final Provider<android.content.SharedPreferences> preferencesProvider;
    private final Provider<androidx.core.app.NotificationManagerCompat> notificationManagerProvider;

    /**
     * The providers are only stored here, none is called, so nothing is resolved until get runs.
     */
    public TicketExpiryStartupProvider(Provider contextProvider, Provider checkinManagerProvider, Provider preferencesProvider, Provider notificationManagerProvider) {
        this.contextProvider = contextProvider;
        this.checkinManagerProvider = checkinManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.notificationManagerProvider = notificationManagerProvider;
    }

    @Override
    public TicketExpiryStartup get() {
        // Context, preferences and notification manager are resolved on each call, but the
        // ServiceFacade provider is passed through unresolved, matching the constructor's Provider
        // parameter; every get builds a new TicketExpiryStartup and nothing is cached.
        return newInstance(contextProvider.get(), checkinManagerProvider, preferencesProvider.get(), notificationManagerProvider.get());
    }

    public static TicketExpiryStartupProvider create(Provider contextProvider, Provider checkinManagerProvider, Provider preferencesProvider, Provider notificationManagerProvider) {
        return new TicketExpiryStartupProvider(contextProvider, checkinManagerProvider, preferencesProvider, notificationManagerProvider);
    }

    /**
     * Builds straight from the given values without any provider lookup; get routes through it
     * after resolving its providers.
     */
    public static TicketExpiryStartup newInstance(android.content.Context context, Provider<ServiceFacade> checkinManager, android.content.SharedPreferences preferences, androidx.core.app.NotificationManagerCompat notificationManager) {
        return new TicketExpiryStartup(context, checkinManager, preferences, notificationManager);
    }
}

package app.core;

import android.content.Context;

/**
 * Each get() resolves both providers and builds a new NotificationChannelSetup.
 */
public final class NotificationChannelSetupFactory implements e43 {
    public final cj7<Context> contextProvider;
    public final cj7<NotificationChannelHelper> configProvider;

    public NotificationChannelSetupFactory(cj7<Context> contextProvider, cj7<NotificationChannelHelper> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        NotificationChannelHelper notificationChannelHelper = this.configProvider.get();
        return new NotificationChannelSetup(context, notificationChannelHelper);
    }
}

package app.core;

import android.content.Context;
import javax.inject.Provider;

/**
 * Each get() resolves both providers and builds a new NotificationChannelSetup.
 */
public final class NotificationChannelSetupFactory implements dagger.internal.Factory<NotificationChannelSetup> {
    public final Provider<Context> contextProvider;
    public final Provider<NotificationChannelHelper> configProvider;

    public NotificationChannelSetupFactory(Provider<Context> contextProvider, Provider<NotificationChannelHelper> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final NotificationChannelSetup get() {
        Context context = this.contextProvider.get();
        NotificationChannelHelper notificationChannelHelper = this.configProvider.get();
        return new NotificationChannelSetup(context, notificationChannelHelper);
    }
}

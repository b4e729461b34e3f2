/*
 * Dagger factory that creates a new NotificationChannelSetup on each get call from a Context and a
 * NotificationManagerCompat taken from two providers.
 */
package app.core;

import androidx.core.app.NotificationManagerCompat;
import android.content.Context;
import javax.inject.Provider;

public final class NotificationChannelSetupFactory implements dagger.internal.Factory<NotificationChannelSetup> {
    public final Provider<Context> contextProvider;
    public final Provider<NotificationManagerCompat> configProvider;

    public NotificationChannelSetupFactory(Provider<Context> contextProvider, Provider<NotificationManagerCompat> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final NotificationChannelSetup get() {
        // The context is fetched before the manager, matching the constructor's argument order.
        // Each call queries both providers again.
        Context context = this.contextProvider.get();
        NotificationManagerCompat notificationChannelHelper = this.configProvider.get();
        return new NotificationChannelSetup(context, notificationChannelHelper);
    }
}

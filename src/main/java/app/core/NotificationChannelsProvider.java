/*
 * Supplies NotificationManagerCompat to the dependency graph. Each get() resolves a Context and
 * wraps it with NotificationManagerCompat.from. create only stores the provider.
 */
package app.core;

import android.content.Context;
import androidx.core.app.NotificationManagerCompat;
import javax.inject.Provider;

/**
 * Hands out the notification manager of the check-in notifications for the application context.
 */
public final class NotificationChannelsProvider implements dagger.internal.Factory<NotificationManagerCompat> {
    private final Provider<Context> contextProvider;

    public NotificationChannelsProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public NotificationManagerCompat get() {
        // A new wrapper is built on each call; nothing is cached here.
        return newInstance(contextProvider.get());
    }

    public static NotificationChannelsProvider create(Provider contextProvider) {
        return new NotificationChannelsProvider(contextProvider);
    }

    public static NotificationManagerCompat newInstance(Context context) {
        return NotificationManagerCompat.from(context);
    }
}

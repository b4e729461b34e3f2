/*
 * Dagger factory that builds a TimeoutNotificationScheduler from an application Context, a
 * ServiceFacade provider and a NotificationManagerCompat.
 */
package app.core;

import android.content.Context;
import javax.inject.Provider;
import androidx.core.app.NotificationManagerCompat;

public final class ContextBundleFactory implements dagger.internal.Factory<TimeoutNotificationScheduler> {

    public final Provider<Context> context;
    public final Provider<ServiceFacade> config;
    public final Provider<NotificationManagerCompat> logger;

    /**
     * Each Provider is stored as given; nothing is resolved until get is called.
     */
    public ContextBundleFactory(Provider<Context> context, Provider<ServiceFacade> config, Provider<NotificationManagerCompat> logger) {
        this.context = context;
        this.config = config;
        this.logger = logger;
    }

    @Override
    // accessor for DI factory
    public final TimeoutNotificationScheduler get() {
        Context appContext = this.context.get();
        // The config provider is passed on, rather than resolved here.
        NotificationManagerCompat store = this.logger.get();
        // A new scheduler is built on every get call, so this factory does not cache instances.
        return new TimeoutNotificationScheduler(appContext, this.config, store);
    }
}

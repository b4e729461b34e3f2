/*
 * Dagger factory whose TimeProvider is the component that TicketComponentHolder returns for a
 * context. get reads the injected context provider on every call.
 */
package app.core;

import android.content.Context;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The network time provider of the app, the one TicketComponentHolder keeps for the application
 * context.
 */
public final class TimeProviderFactory implements Factory<TimeProvider> {
    private final Provider<Context> contextProvider;

    public TimeProviderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public TimeProvider get() {
        return newInstance(contextProvider.get());
    }

    public static TimeProviderFactory create(Provider<Context> contextProvider) {
        return new TimeProviderFactory(contextProvider);
    }

    public static TimeProvider newInstance(Context context) {
        // Dagger's provides check throws a NullPointerException instead of returning a null
        // component.
        return Preconditions.checkNotNullFromProvides(TicketComponentHolder.INSTANCE.getComponent(context));
    }
}

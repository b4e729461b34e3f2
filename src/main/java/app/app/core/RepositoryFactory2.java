/*
 * Dagger factory that builds a BeOutNotifier on each get(). It resolves the scope, context and
 * notification manager at once, but passes the StateStore provider wrapped in DoubleCheck so the
 * store is resolved only when the notifier asks for it.
 */
package app.core;

import android.content.Context;
import androidx.core.app.NotificationManagerCompat;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import kotlinx.coroutines.CoroutineScope;

public final class RepositoryFactory2 implements dagger.internal.Factory {
    public final Provider<CoroutineScope> scopeProvider;
    public final Provider<Context> contextProvider;
    public final Provider<StateStore> sourceProvider;
    public final Provider<NotificationManagerCompat> channelHelperProvider;

    public RepositoryFactory2(Provider<CoroutineScope> scopeProvider, Provider<Context> contextProvider, Provider<StateStore> sourceProvider,
            Provider<NotificationManagerCompat> channelHelperProvider) {
        this.scopeProvider = scopeProvider;
        this.contextProvider = contextProvider;
        this.sourceProvider = sourceProvider;
        this.channelHelperProvider = channelHelperProvider;
    }

    @Override
    public final Object get() {
        CoroutineScope scope = scopeProvider.get();
        Context context = contextProvider.get();
        // The DoubleCheck wrapper calls sourceProvider at most once and then returns the cached
        // instance. A new wrapper is made on every get(), so each notifier has its own cache.
        Provider<StateStore> lazySource = DoubleCheck.provider(sourceProvider);
        NotificationManagerCompat channelHelper = channelHelperProvider.get();
        return new BeOutNotifier(context, channelHelper, lazySource, scope);
    }
}

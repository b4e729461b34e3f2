package app.core;

import android.content.Context;
import dagger.Lazy;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import kotlinx.coroutines.CoroutineScope;

public final class RepositoryFactory2 implements dagger.internal.Factory {
    public final Provider<CoroutineScope> scopeProvider;
    public final Provider<Context> contextProvider;
    public final Provider<NotificationSource> sourceProvider;
    public final Provider<NotificationChannelHelper> channelHelperProvider;

    public RepositoryFactory2(Provider<CoroutineScope> scopeProvider, Provider<Context> contextProvider, Provider<NotificationSource> sourceProvider,
            Provider<NotificationChannelHelper> channelHelperProvider) {
        this.scopeProvider = scopeProvider;
        this.contextProvider = contextProvider;
        this.sourceProvider = sourceProvider;
        this.channelHelperProvider = channelHelperProvider;
    }

    @Override
    public final Object get() {
        CoroutineScope scope = scopeProvider.get();
        Context context = contextProvider.get();
        Lazy lazySource = DoubleCheck.lazy(sourceProvider);
        NotificationChannelHelper channelHelper = channelHelperProvider.get();
        return new BeOutNotifier(context, channelHelper, lazySource, scope);
    }
}

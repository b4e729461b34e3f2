package app.core;

import android.content.Context;

public final class RepositoryFactory2 implements e43 {
    public final cj7<tp1> scopeProvider;
    public final cj7<Context> contextProvider;
    public final cj7<NotificationSource> sourceProvider;
    public final cj7<NotificationChannelHelper> channelHelperProvider;

    public RepositoryFactory2(cj7<tp1> scopeProvider, cj7<Context> contextProvider, cj7<NotificationSource> sourceProvider,
            cj7<NotificationChannelHelper> channelHelperProvider) {
        this.scopeProvider = scopeProvider;
        this.contextProvider = contextProvider;
        this.sourceProvider = sourceProvider;
        this.channelHelperProvider = channelHelperProvider;
    }

    @Override
    public final Object get() {
        tp1 scope = scopeProvider.get();
        Context context = contextProvider.get();
        f25 lazySource = lg2.a(sourceProvider);
        NotificationChannelHelper channelHelper = channelHelperProvider.get();
        return new BeOutNotifier(context, channelHelper, lazySource, scope);
    }
}

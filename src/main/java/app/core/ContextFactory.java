package app.core;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextFactory implements Factory {
    public final Provider<Context> contextProvider;

    public ContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // Every call builds a new SdkInfo for the current context.
        Context context = this.contextProvider.get();
        return new SdkInfo(context);
    }
}

/*
 * Creates a new PermissionTitleProvider from the injected Context on every get call, so no
 * instance is cached or shared here.
 */
package app.core;

import android.content.Context;
import javax.inject.Provider;

public final class PermissionTitleProviderFactory implements dagger.internal.Factory {
    public final Provider<Context> contextProvider;

    public PermissionTitleProviderFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        return new PermissionTitleProvider(context);
    }
}

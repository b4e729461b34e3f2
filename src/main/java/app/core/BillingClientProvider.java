/*
 * Dagger factory that builds a new BillingShareUtils from the Context provider on every get.
 */
package app.core;

import android.content.Context;
import javax.inject.Provider;

public final class BillingClientProvider implements dagger.internal.Factory<BillingShareUtils> {
    public final Provider<Context> contextProvider;
    public final Provider<BillingModuleConfig> apiConfigProvider;

    public BillingClientProvider(Provider contextProvider, Provider apiConfigProvider) {
        this.contextProvider = contextProvider;
        this.apiConfigProvider = apiConfigProvider;
    }

    @Override
    public final BillingShareUtils get() {
        return new BillingShareUtils(contextProvider.get());
    }
}

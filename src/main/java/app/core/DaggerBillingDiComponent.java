/*
 * Dagger component for the billing graph. Its public provider fields are filled from outside, and
 * viewModelFactory returns whatever modelFactoryProvider supplies.
 */
package app.core;

import javax.inject.Provider;

public final class DaggerBillingDiComponent {
    public static final class Factory {
    }

    public static final class ComponentImpl implements BillingDiComponent {
        public Provider sourceProvider;
        public BillingListModelProvider listModelProvider;
        public dagger.internal.MapProviderFactory modelProviders;
        public Provider contextProvider;
        public Provider apiConfigProvider;
        public Provider<BillingShareUtils> clientProvider;
        public Provider hostProvider;
        public Provider zoneIdProvider;
        public Provider detailFactoryProvider;
        public Provider<ViewModelFactory.Factory> modelFactoryProvider;

        @Override
        public ViewModelFactory.Factory viewModelFactory() {
            // modelFactoryProvider must be set before this is called; otherwise this throws a
            // NullPointerException.
            return modelFactoryProvider.get();
        }
    }
}

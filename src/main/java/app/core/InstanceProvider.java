package app.core;

import javax.inject.Provider;

public final class InstanceProvider implements Provider {

    public static final class Holder {
        static {
            new InstanceProvider();
        }
    }

    @Override
    public final Object get() {
        // Always returns the Default binding singleton after a non-null check.
        ProviderModule.Bindings.Default instance = ProviderModule.Bindings.Default.INSTANCE;
        Defaults.checkNotNull(instance);
        return instance;
    }
}

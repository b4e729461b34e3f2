/*
 * Provider returning the StateStore of the SDK held by SdkHolder, passed through
 * EmptyArrays.checkNonNullProvides before return; Instance keeps one shared supplier.
 */
package app.core;

import javax.inject.Provider;

public final class JourneyServiceSupplier implements Provider {
    @Override
    public final StateStore get() {
        Defaults2.INSTANCE.getClass();
        ServiceHolder.INSTANCE.getClass();
        SdkHolder.INSTANCE.getClass();
        StateStore stateStore = SdkHolder.getSdk().getStateStore();
        EmptyArrays.checkNonNullProvides(stateStore);
        return stateStore;
    }

    public static final class Instance {
        public static final JourneyServiceSupplier INSTANCE = new JourneyServiceSupplier();
    }
}

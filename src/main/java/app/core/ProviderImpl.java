/*
 * Provider that returns the session store of the SDK held by SdkHolder and fails through
 * SharedHelpers.checkNotNullProvided when that store is null. Holder builds its single shared
 * instance when Holder is first used.
 */
package app.core;

import javax.inject.Provider;

public final class ProviderImpl implements Provider {

    @Override
    public final Object get() {
        Defaults2.companion.getClass();
        ServiceLocator.INSTANCE.getClass();
        SdkHolder.INSTANCE.getClass();
        SessionStore session = SdkHolder.getSdk().getSessionStore();
        SharedHelpers.checkNotNullProvided(session);
        return session;
    }

    public static final class Holder {
        public static final ProviderImpl INSTANCE = new ProviderImpl();
    }
}

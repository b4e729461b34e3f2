/*
 * Provider whose get returns null, shared through a lazily created singleton.
 */
package app.core;

import javax.inject.Provider;

public final class EmptyCacheProvider implements Provider {
    public static EmptyCacheProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final Object get() {
        EmptyHolder15.INSTANCE.getClass();
        return null;
    }

    /**
     * INSTANCE is created when Holder is first used, which is the first getInstance call.
     */
    public static final class Holder {
        public static final EmptyCacheProvider INSTANCE = new EmptyCacheProvider();
    }
}

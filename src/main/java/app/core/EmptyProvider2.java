package app.core;

import javax.inject.Provider;

/**
 * A Provider with nothing to supply: get() throws instead of returning.
 */
public final class EmptyProvider2 implements Provider {
    @Override
    public final Object get() {
        throw null;
    }
}

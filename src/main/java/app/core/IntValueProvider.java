/*
 * Dagger factory that builds a new IntValue on every get call, from the provider's current
 * Integer.
 */
package app.core;

import javax.inject.Provider;

public final class IntValueProvider implements dagger.internal.Factory {
    public final Provider<Integer> valueSource;
    public final IntValueModule factory;

    public IntValueProvider(IntValueModule factory, IntegerProvider valueSource) {
        this.factory = factory;
        this.valueSource = valueSource;
    }

    @Override
    public final Object get() {
        // Unboxing means a null Integer from the provider throws NullPointerException.
        int value = valueSource.get().intValue();
        IntValueModule factory = this.factory;
        // getClass throws if the module is null; the module plays no other part in building the
        // value.
        factory.getClass();
        return new IntValue(value);
    }
}

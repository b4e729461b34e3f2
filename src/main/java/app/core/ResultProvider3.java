/*
 * A provider singleton held in a lazily loaded holder class. Its get creates a new
 * IBeaconConverter on every call.
 */
package app.core;

import javax.inject.Provider;

public final class ResultProvider3 implements Provider {

    public static final class InstanceHolder {
        public static final ResultProvider3 INSTANCE = new ResultProvider3();
    }

    public static ResultProvider3 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new IBeaconConverter();
    }
}

/*
 * Provider that builds a new, empty AtomicReference on every get call; the nested Holder exposes
 * one shared instance of it.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;
import javax.inject.Provider;

public final class AtomicReferenceSupplier3 implements Provider {
    @Override
    public final Object get() {
        // Throws NullPointerException before anything is built if Globals.INSTANCE is null.
        Globals.INSTANCE.getClass();

        return new AtomicReference<>();
    }

    public static final class Holder {
        public static final AtomicReferenceSupplier3 INSTANCE = new AtomicReferenceSupplier3();
    }
}

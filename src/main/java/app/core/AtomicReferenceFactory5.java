/*
 * Supplies a fresh, empty AtomicReference on every get() call; Holder.INSTANCE is the one shared
 * provider object, created when Holder is first used.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;
import javax.inject.Provider;

public final class AtomicReferenceFactory5 implements Provider {

    public static final class Holder {
        public static final AtomicReferenceFactory5 INSTANCE =
                new AtomicReferenceFactory5();
    }

    @Override
    public Object get() {
        Globals.INSTANCE.getClass();
        return new AtomicReference<>();
    }

}

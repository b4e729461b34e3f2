package app.core;

import java.util.concurrent.atomic.AtomicReference;
import javax.inject.Provider;

/**
 * Each get returns a new AtomicReference starting at ChangeCredentialsIntent.None, so callers never share a
 * reference.
 */
public final class AtomicReferenceProvider implements Provider {

    /**
     * The singleton is created when Holder is first used.
     */
    public static final class Holder {
        public static final AtomicReferenceProvider INSTANCE = new AtomicReferenceProvider();
    }

    @Override
    public final Object get() {
        Globals globals = Globals.INSTANCE;
        globals.getClass();
        return new AtomicReference<>(ChangeCredentialsIntent.None.INSTANCE);
    }
}

package app.core;

import java.util.concurrent.atomic.AtomicReference;
import javax.inject.Provider;

public final class AtomicReferenceSupplier implements Provider {

    public static final class Holder {
        public static final AtomicReferenceSupplier INSTANCE = new AtomicReferenceSupplier();
    }

    /**
     * Every call returns a new, empty reference; the component caches one per app component.
     */
    @Override
    public final Object get() {
        return new AtomicReference();
    }
}

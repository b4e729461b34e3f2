package app.core;

import java.util.concurrent.atomic.AtomicReference;
import javax.inject.Provider;

public final class AtomicReferenceFactory4 implements Provider {

    public static final class InstanceHolder {
        public static final AtomicReferenceFactory4 INSTANCE = new AtomicReferenceFactory4();
    }

    /**
     * Every call returns a new, empty reference; the component caches one per app component.
     */
    @Override
    public final Object get() {
        return new AtomicReference();
    }
}

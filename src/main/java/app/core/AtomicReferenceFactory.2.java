/*
 * Dagger factory whose get returns a new, empty AtomicReference on each call; the Holder class
 * keeps one shared factory instance.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicReferenceFactory implements dagger.internal.Factory {

    public static final class Holder {
        public static final AtomicReferenceFactory INSTANCE = new AtomicReferenceFactory();
    }

    @Override
    public final Object get() {
        return new AtomicReference<>();
    }
}

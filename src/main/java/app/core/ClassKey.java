/*
 * Key provider whose get returns the ClassKey class object and whose isReady returns false;
 * initialized starts false.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

public class ClassKey implements KeyProvider {
    public final AtomicBoolean initialized = new AtomicBoolean();

    public ClassKey() {
    }

    @Override
    public final Object get() {
        return ClassKey.class;
    }

    @Override
    public final boolean isReady() {
        return false;
    }
}

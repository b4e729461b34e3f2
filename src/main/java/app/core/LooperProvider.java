package app.core;

import kotlin.LazyKt;

/**
 * Creates a lazy value from {@link MainLooperSupplier} when the class is loaded.
 */
public final class LooperProvider {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // The lazy value is created and discarded. DEFAULT_VALUE is always 0.
        LazyKt.lazy(MainLooperSupplier.INSTANCE);
    }
}

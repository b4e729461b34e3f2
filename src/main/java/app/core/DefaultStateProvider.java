package app.core;

import dagger.internal.Factory;
import java.util.Collection;
import kotlin.collections.SetsKt;

/**
 * The privacy-critical log tags: entries under them are withheld from the log upload (the same
 * tags the upload service logs as withheld).
 */
public final class DefaultStateProvider implements Factory<Collection<String>> {
    public static final class Holder {
        public static final DefaultStateProvider INSTANCE = new DefaultStateProvider();
    }

    public static DefaultStateProvider create() {
        return Holder.INSTANCE;
    }

    @Override
    public Collection<String> get() {
        return newInstance();
    }

    public static Collection<String> newInstance() {
        return SetsKt.setOf("GeoPosition", "ActivityDetection", "IntermediateStation", "Pedometer");
    }
}

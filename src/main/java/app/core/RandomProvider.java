package app.core;

import java.util.Random;
import kotlin.jvm.internal.Intrinsics;

public final class RandomProvider extends RandomSourceBase {
    public final ThreadLocalRandom implStorage;

    public RandomProvider() {
        this.implStorage = new ThreadLocalRandom();
    }

    /**
     * Each thread gets its own Random, created the first time that thread asks, so one instance is
     * never shared across threads.
     */
    @Override
    public final Random getRandom() {
        Object object0 = this.implStorage.get();
        Intrinsics.checkNotNullExpressionValue(object0, "implStorage.get()");
        return (Random)object0;
    }
}

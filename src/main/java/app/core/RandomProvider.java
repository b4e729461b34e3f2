/*
 * Kotlin Random backed by a java.util.Random for each thread. Each getImpl call returns the
 * calling thread's own instance from the thread-local holder, which creates it on that thread's
 * first use.
 */
package app.core;

import java.util.Random;
import kotlin.random.AbstractPlatformRandom;
import kotlin.jvm.internal.Intrinsics;

public final class RandomProvider extends AbstractPlatformRandom {
    public final ThreadLocalRandom implStorage;

    public RandomProvider() {
        this.implStorage = new ThreadLocalRandom();
    }

    @Override
    public final Random getImpl() {
        Object object0 = this.implStorage.get();
        Intrinsics.checkNotNullExpressionValue(object0, "implStorage.get()");
        return (Random)object0;
    }
}

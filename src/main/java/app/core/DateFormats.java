/*
 * Dagger factory that hands out Dispatchers.getDefault as the CoroutineContext. The factory holds
 * no state and is created once in the holder, so create always returns the same instance.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

public final class DateFormats implements dagger.internal.Factory<CoroutineContext> {

    public static final class Holder {
        public static final DateFormats INSTANCE = new DateFormats();
    }

    public static DateFormats create() {
        return Holder.INSTANCE;
    }

    /**
     * Supplies the compute context for CPU-bound work: the shared default dispatcher.
     */
    @Override
    public final CoroutineContext get() {
        CoroutineContext context = Dispatchers.getDefault();
        dagger.internal.Preconditions.checkNotNullFromProvides(context);
        return context;
    }
}

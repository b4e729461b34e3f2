/*
 * Kotlin lambda singleton, used as a lazy initializer, that returns MainFrameClock.INSTANCE when
 * the platform has a main Looper and FallbackFrameClock.instance otherwise.
 */
package app.core;

import android.os.Looper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainLooperSupplier extends Lambda implements Function0 {

    public static final MainLooperSupplier INSTANCE = new MainLooperSupplier(0);

    public MainLooperSupplier(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return Looper.getMainLooper() != null ? MainFrameClock.INSTANCE : FallbackFrameClock.instance;
    }
}

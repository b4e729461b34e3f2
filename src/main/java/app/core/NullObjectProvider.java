/*
 * No-argument Kotlin function whose invoke does nothing and returns Unit. The shared DEFAULT
 * instance serves as a do-nothing callback.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NullObjectProvider extends Lambda implements Function0 {
    public static final NullObjectProvider DEFAULT = new NullObjectProvider(0);


    public NullObjectProvider(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

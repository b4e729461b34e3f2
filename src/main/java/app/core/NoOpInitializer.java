/*
 * Shared one-argument function that accepts an AudioEffectsControl and does nothing.
 * ConstraintDefaults exposes it as the default initializer.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpInitializer extends Lambda implements Function1 {
    public static final NoOpInitializer INSTANCE = new NoOpInitializer(1);

    public NoOpInitializer(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object o) {
        // A null argument throws here, and an argument of any other type fails the cast.
        Intrinsics.checkNotNullParameter((AudioEffectsControl) o, "$this$null");
        return Unit.INSTANCE;
    }
}

/*
 * A single shared function object that configures navigation options. Given a NavOptionsBuilder,
 * it applies AnimationConfigurator.INSTANCE as the anim block and returns Unit.
 */
package app.core;

import androidx.navigation.NavOptionsBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FailureNavOptionsLambda extends Lambda implements Function1 {
    public static final FailureNavOptionsLambda INSTANCE = new FailureNavOptionsLambda();

    public FailureNavOptionsLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        NavOptionsBuilder navOptionsBuilder = (NavOptionsBuilder) o;
        // A null builder throws here, before any animation is set.
        Intrinsics.checkNotNullParameter(navOptionsBuilder, "$this$navOptions");
        navOptionsBuilder.anim(AnimationConfigurator.INSTANCE);
        return Unit.INSTANCE;
    }
}

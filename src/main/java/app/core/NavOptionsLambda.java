/*
 * A single shared function object for a navOptions builder block. When invoked with a
 * NavOptionsBuilder, it requires the builder to be non-null, sets its animations through
 * AnimationConfigurator.INSTANCE, and returns Unit. The super(1) call declares that it takes one
 * argument.
 */
package app.core;

import androidx.navigation.NavOptionsBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NavOptionsLambda extends Lambda implements Function1
{
    public static final NavOptionsLambda INSTANCE;
    
    static {
        INSTANCE = new NavOptionsLambda();
    }

    public NavOptionsLambda() {
        super(1);
    }
    
    @Override
    public final Object invoke(final Object o) {
        final NavOptionsBuilder navOptionsSpec = (NavOptionsBuilder) o;
        Intrinsics.checkNotNullParameter(navOptionsSpec, "$this$navOptions");
        navOptionsSpec.anim(AnimationConfigurator.INSTANCE);
        return Unit.INSTANCE;
    }
}

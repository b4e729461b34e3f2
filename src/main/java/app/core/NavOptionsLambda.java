package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class NavOptionsLambda extends BaseLambda implements UnaryFunction
{
    /**
     * A single stateless instance is shared by all callers.
     */
    public static final NavOptionsLambda INSTANCE;
    
    static {
        INSTANCE = new NavOptionsLambda();
    }

    public NavOptionsLambda() {
        // 1 is the number of arguments invoke takes.
        super(1);
    }
    
    @Override
    public final Object invoke(final Object o) {
        final NavOptionsSpec navOptionsSpec = (NavOptionsSpec) o;
        // The receiver must be non-null. It is given the animation setup and Unit is returned.
        Intrinsics.checkNotNullParameter(navOptionsSpec, "$this$navOptions");
        navOptionsSpec.configure(AnimationConfigurator.INSTANCE);
        return Unit.INSTANCE;
    }
}

/*
 * Resets an animation builder so that both its start and end values are 0. The shared
 * single-argument INSTANCE can be passed wherever a builder configuration block is expected.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnimationResetLambda extends Lambda implements Function1 {

    public static final AnimationResetLambda INSTANCE = new AnimationResetLambda(1);

    public AnimationResetLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        AnimationBuilder animationBuilder = (AnimationBuilder) obj;
        Intrinsics.checkNotNullParameter(animationBuilder, "$this$anim");
        // Both bounds are set to the same value, so an animation built from this block moves
        // nothing.
        animationBuilder.startValue = 0;
        animationBuilder.endValue = 0;
        return Unit.INSTANCE;
    }
}

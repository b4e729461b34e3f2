package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton taking one argument, the builder, which must be non-null. It sets all four
 * navigation transitions to the permission slide animations.
 */
final class AnimationConfigurator extends Lambda implements Function1 {
    public static final AnimationConfigurator INSTANCE = new AnimationConfigurator();

    public AnimationConfigurator() {
        super(1);
    }

    @Override
    public final Object invoke(Object animationBuilder) {
        AnimationBuilder anim = (AnimationBuilder) animationBuilder;
        Intrinsics.checkNotNullParameter(anim, "$this$anim");
        anim.enter = R.anim.eos_mob_permission__slide_in;
        anim.exit = R.anim.eos_mob_permission__slide_out;
        anim.popEnter = R.anim.eos_mob_permission__pop_slide_in;
        anim.popExit = R.anim.eos_mob_permission__pop_slide_out;
        return Unit.a;
    }
}

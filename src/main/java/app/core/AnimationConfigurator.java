/*
 * Function object that fills a navigation AnimBuilder with four slide animations: enter, exit, pop
 * enter and pop exit. One shared INSTANCE is kept, and invoke returns Unit so it can act as a
 * lambda with receiver.
 */
package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import androidx.navigation.AnimBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AnimationConfigurator extends Lambda implements Function1 {
    public static final AnimationConfigurator INSTANCE = new AnimationConfigurator();

    public AnimationConfigurator() {
        super(1);
    }

    @Override
    public final Object invoke(Object animationBuilder) {
        AnimBuilder anim = (AnimBuilder) animationBuilder;
        // A null builder fails here, before any setter runs.
        Intrinsics.checkNotNullParameter(anim, "$this$anim");
        anim.setEnter(R.anim.eos_mob_permission__slide_in);
        anim.setExit(R.anim.eos_mob_permission__slide_out);
        anim.setPopEnter(R.anim.eos_mob_permission__pop_slide_in);
        anim.setPopExit(R.anim.eos_mob_permission__pop_slide_out);
        return Unit.INSTANCE;
    }
}

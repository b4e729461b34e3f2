/*
 * Builds Compose enter and exit transitions and holds shared animation specs. Each factory wraps a
 * TransitionData in a StateHolder8 when entering or an ExitTransition when leaving. The default
 * pair fills only the first slot, with a FadeSpec starting at zero, while expandIn and shrinkOut
 * fill only the third slot, with ChangeSizeParams. The three static specs are assigned once during
 * class initialization, after sizeConverter and defaultScale have been set.
 */
package app.core;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TwoWayConverter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ExpandShrinkSpecs {
    /**
     * Pairs the two converter singletons so a packed two-float value can be animated as an
     * AnimationVector2D and rebuilt afterwards. The round trip copies raw float bits, so values
     * come back unchanged.
     */
    public static final TwoWayConverter sizeConverter = VectorConverters.createConverter(SizeToVectorConverter.instance, VectorToSizeConverter.instance);
    public static final Dp defaultScale = new Dp(1.0f);
    public static final SpringSpec<Float> floatSpec;
    public static final SpringSpec<Color3> offsetSpec;
    public static final SpringSpec<Millis> intSizeSpec;

    /**
     * Each call builds a fresh spec and a fresh transition; nothing is cached between calls.
     */
    public static StateHolder8 defaultEnterTransition() {
        SpringSpec spec = AnimationSpecsKt2.fadeSpec(400.0f, null, 5);
        return new StateHolder8(
            new TransitionData(
                new FadeSpec(0.0f, spec),
                null,
                null,
                null,
                14
            )
        );
    }

    public static ExitTransition defaultExitTransition() {
        SpringSpec spec = AnimationSpecsKt2.fadeSpec(400.0f, null, 5);
        return new ExitTransition(
            new TransitionData(
                new FadeSpec(0.0f, spec),
                null,
                null,
                null,
                14
            )
        );
    }

    static {
        floatSpec = AnimationSpecsKt2.fadeSpec(400.0f, null, 5);

        SpringSpec<Color3> offsetSpecColor = AnimationSpecsKt2.fadeSpec(400.0f, new Color3(FloatPacker.pack(1, 1)), 1);
        offsetSpec = offsetSpecColor;

        SpringSpec<Millis> intSizeSpecMillis = AnimationSpecsKt2.fadeSpec(400.0f, new Millis(AppContext.packSize(1, 1)), 1);
        intSizeSpec = intSizeSpecMillis;
    }

    /**
     * Throws the Kotlin null-check exception for a null spec, anchor or size function before any
     * transition object is created. The clip flag is passed through unchanged.
     */
    public static final StateHolder8 expandIn(FiniteAnimationSpec animationSpec, Alignment2 expandFrom, Function1 initialSize, boolean clip) {
        Intrinsics.checkNotNullParameter(animationSpec, "animationSpec");
        Intrinsics.checkNotNullParameter(expandFrom, "expandFrom");
        Intrinsics.checkNotNullParameter(initialSize, "initialSize");
        return new StateHolder8(
            new TransitionData(
                null,
                null,
                new ChangeSizeParams(animationSpec, expandFrom, initialSize, clip),
                null,
                11
            )
        );
    }

    public static final ExitTransition shrinkOut(FiniteAnimationSpec animationSpec, Alignment2 shrinkTowards, Function1 targetSize, boolean clip) {
        Intrinsics.checkNotNullParameter(animationSpec, "animationSpec");
        Intrinsics.checkNotNullParameter(shrinkTowards, "shrinkTowards");
        Intrinsics.checkNotNullParameter(targetSize, "targetSize");
        return new ExitTransition(
            new TransitionData(
                null,
                null,
                new ChangeSizeParams(animationSpec, shrinkTowards, targetSize, clip),
                null,
                11
            )
        );
    }
}

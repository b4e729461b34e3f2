/*
 * Composable helper that animates a value toward a target and returns state that callers can
 * observe. Across recompositions it keeps one default spec, one override state, one Animatable,
 * one channel and updated-state holders for the spec and the finish listener, each in a
 * replaceable group of its own. On every composition the current target is handed to a side effect
 * together with the channel. A launched effect keyed on that channel drives the Animatable using
 * the latest spec and listener. The defaults bitmask picks which arguments are swapped for
 * built-in defaults.
 */
package app.core;

import androidx.compose.runtime.Composer;
import java.util.Map;
import androidx.compose.animation.core.SpringSpec;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;

public final class AnimatedValueUtils {

    /**
     * Built with the same call the composable uses for its default spec when the caller passes
     * none.
     */
    public static final SpringSpec<Float> defaultSpec = AnimationSpecsKt.fadeSpec$default(0.0F, null, 7);

    // Touches the threshold constants so their holder classes get initialised.
    static {
        Map thresholds = ThresholdRegistry.thresholds;
        int pointOrigin = PointConstants.ORIGIN;
        PointFactory.of(0.5F, 0.5F);
        int pointOriginAgain = PointConstants.ORIGIN;
        int sizeZero = SizeConstants.ZERO;
        SizeFactory.of(0.5F, 0.5F);
        int sizeZeroAgain = SizeConstants.ZERO;
        int intPairZero = IntPairConstants.ZERO;
        IntPairFactory.of(1, 1);
    }

    // Remembers a state that animates towards the given target value.
    public static final ObservableState animateValue(
        Object targetValue,
        ValueConverter typeConverter,
        ValueAnimationSpec animationSpec,
        Float visibilityThreshold,
        String label,
        Function1 finishedListener,
        Composer composer,
        int changed,
        int defaults) {
        Intrinsics.checkNotNullParameter(typeConverter, "typeConverter");
        composer.startReplaceableGroup(-1994373980);
        Object empty = Composer.Companion.getEmpty();
        ValueAnimationSpec spec;
        // Bit 4 of defaults means animationSpec was omitted. The default spec is then remembered
        // in a group of its own, so the same instance is reused on every recomposition.
        if ((defaults & 4) != 0) {
            composer.startReplaceableGroup(-492369756);
            Object cachedSpec = composer.rememberedValue();
            if (cachedSpec == empty) {
                cachedSpec = AnimationSpecsKt.fadeSpec$default(0.0F, null, 7);
                composer.updateRememberedValue(cachedSpec);
            }
            composer.endReplaceableGroup();
            spec = (ValueAnimationSpec) cachedSpec;
        } else {
            spec = animationSpec;
        }
        Float threshold;
        // Bits 8, 0x10 and 0x20 replace the threshold with null, the label with "ValueAnimation"
        // and the listener with null. For example, defaults 0x3C applies all four defaults,
        // counting bit 4 above.
        if ((defaults & 8) != 0) {
            threshold = null;
        } else {
            threshold = visibilityThreshold;
        }
        String animationLabel = (defaults & 0x10) != 0 ? "ValueAnimation" : label;
        Function1 listener = (defaults & 0x20) != 0 ? null : finishedListener;
        boolean keys = ComposerKt.isTraceInProgress();
        composer.startReplaceableGroup(-492369756);
        // This state starts as null. While it stays null, the method returns the Animatable's own
        // internal state instead.
        Object cachedState = composer.rememberedValue();
        if (cachedState == empty) {
            cachedState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(cachedState);
        }
        composer.endReplaceableGroup();
        ObservableState resultState = (MutableValueState) cachedState;
        composer.startReplaceableGroup(-492369756);
        // The Animatable is built once, from the first target, converter, threshold and label.
        // Later changes to these arguments reuse the remembered instance and do not recreate it.
        Object cachedAnimatable = composer.rememberedValue();
        if (cachedAnimatable == empty) {
            cachedAnimatable = new Animatable<>(targetValue, typeConverter, threshold, animationLabel);
            composer.updateRememberedValue(cachedAnimatable);
        }
        composer.endReplaceableGroup();
        Animatable animatable = (Animatable) cachedAnimatable;
        // The latest listener is kept in an updated state, so the long-running effect can read it
        // without being restarted.
        MutableValueState listenerState = SnapshotStateKt.rememberUpdatedState(listener, composer, 0);
        // If a threshold is given and the spec is a spring with a different visibilityThreshold, a
        // copy with the same damping and stiffness but this threshold replaces it.
        if (threshold != null && spec instanceof SpringSpec) {
            SpringSpec springSpec = (SpringSpec) spec;
            if (!Intrinsics.areEqual(springSpec.visibilityThreshold, threshold)) {
                spec = new SpringSpec<>(springSpec.dampingRatio, springSpec.stiffness, threshold);
            }
        }
        MutableValueState specState = SnapshotStateKt.rememberUpdatedState(spec, composer, 0);
        composer.startReplaceableGroup(-492369756);
        Object cachedChannel = composer.rememberedValue();
        if (cachedChannel == empty) {
            // The channel is created once per call site and stays the same instance, so the
            // launched effect keyed on it is not relaunched by recomposition.
            cachedChannel = ChannelFactory.create(-1, null, 6);
            composer.updateRememberedValue(cachedChannel);
        }
        composer.endReplaceableGroup();
        ValueChannel channel = (ValueChannel) cachedChannel;
        // The side effect runs with the current target on each composition. The launched effect
        // gets the channel, the Animatable and the updated spec and listener states.
        EffectsKt.sideEffect(new TargetValueSender(channel, targetValue), composer);
        EffectsKt.launchedEffect(channel, new AnimateToTargetBlock(channel, animatable, specState, listenerState, null), composer);
        // The override state wins when it holds a value; otherwise the Animatable's internal state
        // is returned.
        ObservableState value = (ObservableState) resultState.getValue();
        ObservableState result = value == null ? animatable.internalState : value;
        // Closes the group opened on entry; every start and end pair must balance before the
        // method returns.
        composer.endReplaceableGroup();
        return result;
    }
}

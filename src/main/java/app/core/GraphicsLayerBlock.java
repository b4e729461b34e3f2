/*
 * A one-argument callback that casts its receiver to AudioEffectsControl and copies the current
 * values of three state holders onto it. The holders are read inside invoke, so each call applies
 * their latest values.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GraphicsLayerBlock extends Lambda implements Function1 {
    public final StateHolder<Float> alphaState;
    public final StateHolder<Float> scaleState;
    public final StateHolder<LayerOrigin> translationState;

    public GraphicsLayerBlock(StateHolder<Float> alpha, AnimationTransition.AnimatedState scale, AnimationTransition.AnimatedState origin) {
        super(1);
        this.alphaState = alpha;
        this.scaleState = scale;
        this.translationState = origin;
    }

    @Override
    public final Object invoke(Object receiver) {
        AudioEffectsControl graphicsLayer = (AudioEffectsControl) receiver;
        graphicsLayer.setVolume(this.alphaState.getValue().floatValue());
        graphicsLayer.setFade(this.scaleState.getValue().floatValue());
        // The scale holder feeds both setFade and setBass, so the two always get the same value on
        // a given call.
        graphicsLayer.setBass(this.scaleState.getValue().floatValue());
        // Only the packed long of the LayerOrigin is passed on, as the seek position.
        long packedValue = this.translationState.getValue().packedValue;
        graphicsLayer.seekTo(packedValue);
        return Unit.INSTANCE;
    }
}

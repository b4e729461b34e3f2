/*
 * A one-argument function that, when invoked on an AudioEffectsControl, reads the current float
 * held by the observed alpha value and passes it to setVolume, then returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlphaLayerBlock extends Lambda implements Function1 {
    /**
     * Read on every invocation, so each call uses the latest value rather than one captured at
     * construction.
     */
    public final ObservableValue<Float> alpha;

    public AlphaLayerBlock(ObservableValue<Float> alphaState) {
        super(1);
        this.alpha = alphaState;
    }

    @Override
    public final Object invoke(Object obj) {
        AudioEffectsControl audioEffectsControl = (AudioEffectsControl) obj;
        Intrinsics.checkNotNullParameter(audioEffectsControl, "$this$graphicsLayer");
        audioEffectsControl.setVolume(((Number) this.alpha.getValue()).floatValue());
        return Unit.INSTANCE;
    }
}

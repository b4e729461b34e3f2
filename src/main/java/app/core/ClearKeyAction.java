/*
 * Zero-argument action that drives an animation toward the value stored for a key and then makes
 * that key current.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearKeyAction extends Lambda implements Function0 {
    public final AnimationState<Object> state;
    public final Object key;


    public ClearKeyAction(AnimationState<Object> animationState, Object obj) {
        super(0);
        this.state = animationState;
        this.key = obj;
    }


    @Override
    public final Object invoke() {
        AnimationState<Object> animationState = this.state;
        Float value = (Float) animationState.getValues().get(this.key);
        // When the key has a stored value, the animatable moves to it and the selected key is
        // cleared; with no value, only currentKey changes.
        if (value != null) {
            animationState.animatable.animateTo(value, 0.0f);
            animationState.selectedKey.setValue(null);
        }
        animationState.currentKey.setValue(this.key);
        return Unit.INSTANCE;
    }
}

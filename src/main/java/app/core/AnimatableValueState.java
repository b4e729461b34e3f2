/*
 * Holds animation state for one value: the reversing flag and outside state come from the
 * constructor, the animatable starts at 0, the listener list starts empty and the job field starts
 * unset.
 */
package app.core;

import java.util.ArrayList;

public final class AnimatableValueState {
    public MarkerInterface5 job;
    public final boolean reversing;
    public final StateHolder<ValueSnapshot> state;
    public final Animatable<Float, AnimationVector1D> value;
    public final ArrayList listeners;

    public AnimatableValueState(MutableValueState mutableValueState, boolean z) {
        this.reversing = z;
        this.state = mutableValueState;
        this.value = BiometricStrings.create(0.0f);
        this.listeners = new ArrayList<>();
    }
}

/*
 * Animation spec value made of a duration-based spec, a RepeatMode and a start offset.
 * a(converter) builds an sha from the inner spec's result for that converter, together with the
 * same mode and offset. equals and hashCode use all three fields.
 */
package app.core;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.TweenSpec;
import kotlin.jvm.internal.Intrinsics;

public final class ta4<T> implements wk<T> {
    public final DurationBasedAnimationSpec<T> a;
    public final RepeatMode b;
    public final long c;

    public ta4(DurationBasedAnimationSpec animation, RepeatMode repeatMode, long startOffset) {
        this.a = animation;
        this.b = repeatMode;
        this.c = startOffset;
    }

    public ta4(TweenSpec animation, RepeatMode repeatMode) {
        // The two-argument form uses a start offset of 0.
        this(animation, repeatMode, 0);
    }

    public ta4() {
        // Calling this constructor always fails with a NullPointerException, since throw null
        // raises one.
        throw null;
    }

    @Override
    public final <V extends AnimationVector> kha<V> a(TwoWayConverter<T, V> converter) {
        return new sha<>(this.a.a(converter), this.b, this.c);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        if (other instanceof ta4) {
            ta4 that = (ta4) other;
            // The offset is compared as a long with ==, and the inner spec with
            // Intrinsics.areEqual.
            if (Intrinsics.areEqual(that.a, this.a) && that.b == this.b && that.c == this.c) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // The hash is (h(a) * 31 + h(b)) * 31 + h(c); for example, 1, 2 and 3 give 1026.
        int result = this.a.hashCode() * 31;
        int result2 = (this.b.hashCode() + result) * 31;
        return Long.hashCode(this.c) + result2;
    }
}

/*
 * Pairs an item key with the composable transition that wraps it during a fade animation.
 * Equality, hashing and toString all use both fields, so two items match only when their key and
 * their transition object are equal.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class FadeInFadeOutItem<T> {
    public final T key;
    public final Function3<kotlin.jvm.functions.Function2<? super Composer, ? super Integer, Unit>, Composer, Integer, Unit> transition;

    public FadeInFadeOutItem(ItemKey itemKey, ComposableLambda composableLambda) {
        this.key = (T) itemKey;
        // The lambda is stored through an unchecked cast to a three-argument function type, so a
        // mismatch appears only when it is invoked.
        this.transition = (Function3) composableLambda;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FadeInFadeOutItem)) {
            return false;
        }
        FadeInFadeOutItem fadeInFadeOutItem = (FadeInFadeOutItem) obj;
        return Intrinsics.areEqual(this.key, fadeInFadeOutItem.key) && Intrinsics.areEqual(this.transition, fadeInFadeOutItem.transition);
    }

    @Override
    public final int hashCode() {
        T t = this.key;
        // Combines the key's hash times 31 with the transition's hash; a null key counts as 0, and
        // the transition must be non-null.
        return this.transition.hashCode() + ((t == null ? 0 : t.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "FadeInFadeOutAnimationItem(key=" + this.key + ", transition=" + this.transition + ')';
    }
}

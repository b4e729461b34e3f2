/*
 * Turns an animator resource into per-property timing and value data. loadAnimatorSpec inflates
 * the resource and passes its ObjectAnimators to fromAnimators, which fills two maps keyed by
 * property name; getTiming later reads timings back by that name. Equality and hashing use only
 * the timings map, so the property values play no part in comparisons.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import androidx.collection.ArrayMap;

public final class AnimatorSpec {
    /**
     * Keyed by property name; when two animators target the same property, the later one's entry
     * replaces the earlier one, and the same holds for propertyValues.
     */
    public final ArrayMap<String, Timing> timings = new ArrayMap<>();
    public final ArrayMap<String, PropertyValuesHolder[]> propertyValues = new ArrayMap<>();

    /**
     * Returns null when inflation throws or yields nothing. For a set, only its direct children
     * are passed on; a single animator is wrapped in a one-element list. Because the catch also
     * covers fromAnimators, a non-ObjectAnimator child ends in null here rather than an exception.
     */
    public static AnimatorSpec loadAnimatorSpec(Context context, int i) {
        try {
            Animator loadAnimator = AnimatorInflater.loadAnimator(context, i);
            if (loadAnimator instanceof AnimatorSet) {
                return fromAnimators(((AnimatorSet) loadAnimator).getChildAnimations());
            }
            if (loadAnimator != null) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(loadAnimator);
                return fromAnimators(arrayList);
            }
        } catch (Exception unused) {
            Integer.toHexString(i);
        }
        return null;
    }

    public static AnimatorSpec fromAnimators(ArrayList<Animator> animators) {
        AnimatorSpec animatorSpec = new AnimatorSpec();
        int size = animators.size();
        for (int i = 0; i < size; i++) {
            Animator animator = animators.get(i);
            // One unsupported child aborts the whole conversion; no partial spec is returned.
            if (!(animator instanceof ObjectAnimator)) {
                throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
            }
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            animatorSpec.propertyValues.put(objectAnimator.getPropertyName(), objectAnimator.getValues());
            String propertyName = objectAnimator.getPropertyName();
            long startDelay = objectAnimator.getStartDelay();
            long duration = objectAnimator.getDuration();
            TimeInterpolator interpolator = objectAnimator.getInterpolator();
            // A null or accelerate-decelerate interpolator becomes the shared
            // ACCELERATE_DECELERATE, accelerate and decelerate ones become their shared instances,
            // and any other type is kept unchanged.
            if (!(interpolator instanceof AccelerateDecelerateInterpolator) && interpolator != null) {
                if (interpolator instanceof AccelerateInterpolator) {
                    interpolator = Interpolators.ACCELERATE;
                } else if (interpolator instanceof DecelerateInterpolator) {
                    interpolator = Interpolators.DECELERATE;
                }
            } else {
                interpolator = Interpolators.ACCELERATE_DECELERATE;
            }
            Timing timing = new Timing();
            timing.repeatCount = 0;
            timing.repeatMode = 1;
            timing.startDelay = startDelay;
            timing.duration = duration;
            timing.interpolator = interpolator;
            // The animator's own repeat settings replace the defaults assigned just above.
            timing.repeatCount = objectAnimator.getRepeatCount();
            timing.repeatMode = objectAnimator.getRepeatMode();
            animatorSpec.timings.put(propertyName, timing);
        }
        return animatorSpec;
    }

    public final Timing getTiming(String name) {
        // A missing name throws IllegalArgumentException, so callers get either a recorded timing
        // or an exception, never null.
        if (this.timings.getOrDefault(name, null) == null) {
            throw new IllegalArgumentException();
        }
        return this.timings.getOrDefault(name, null);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnimatorSpec)) {
            return false;
        }
        return this.timings.equals(((AnimatorSpec) other).timings);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.timings.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Includes the identity hash, so two specs that are equal still print differently.
        return "\n" + AnimatorSpec.class.getName() + "{" + Integer.toHexString(System.identityHashCode(this)) + " timings: " + this.timings + "}\n";
    }
}

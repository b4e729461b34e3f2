/*
 * Builds animation specs from Kotlin default-argument style calls: each set bit in mask replaces
 * the matching argument with a fixed default before the spec is built, so callers pass real values
 * only where the bit is clear.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.TweenSpec;

@SuppressWarnings("rawtypes")
public final class AnimationSpecsKt2 {
   public static ta4 repeatableSpec(DurationBasedAnimationSpec animation, RepeatMode repeatMode, int mask) {
      if ((mask & 2) != 0) {
         repeatMode = RepeatMode.Restart;
      }
      long startOffset = (mask & 4) != 0 ? 0 : 0L;
      Intrinsics.checkNotNullParameter(repeatMode, "repeatMode");

      return new ta4<>(animation, repeatMode, startOffset);
   }

	public static xr8 fadeSpec(float stiffness, Object visibilityThreshold, int mask) {
		// Bit 1 selects damping ratio 1.0, otherwise 0.0; for example mask 6 gives ratio 0.0,
		// stiffness 1500 and a null threshold.
		float dampingRatio = (mask & 1) != 0 ? 1.0F : 0.0F;
		float springStiffness = (mask & 2) != 0 ? 1500.0F : stiffness;
		Object threshold = (mask & 4) != 0 ? null : visibilityThreshold;
		return new xr8<>(dampingRatio, springStiffness, threshold);
	}

	/**
	 * Bit 2 is not read, so the delay is always 0; mask 5 gives a 300 ms fast-out-slow-in tween.
	 */
	public static TweenSpec tweenSpec(int durationMills, Easing easing, int mask) {
		if ((mask & 1) != 0) {
			durationMills = 300;
		}

		if ((mask & 4) != 0) {
			easing = androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing();
		}

		Intrinsics.checkNotNullParameter(easing, "easing");
		return new TweenSpec<>(durationMills, 0, easing);
	}
}

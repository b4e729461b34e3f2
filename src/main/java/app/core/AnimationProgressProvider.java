/*
 * Zero-argument Kotlin function that reports how far an animation state's current value has moved
 * from its start value toward its end value, reading both bounds from the state's value map by
 * their keys.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AnimationProgressProvider extends Lambda implements Function0 {
   public final AnimationState<Object> state;

   public AnimationProgressProvider(AnimationState<Object> state) {
      super(0);
      this.state = state;
   }

   // Position of the current value between the start and end values, clamped to [0, 1].
   @Override
   public final Object invoke() {
      AnimationState<Object> state = this.state;
      Float startValue = (Float)state.getValues().get(state.startKey.getValue());
      float end = 0.0F;
      float start;
      if (startValue != null) {
         start = startValue;
      } else {
         start = 0.0F;
      }

      Float endValue = (Float)state.getValues().get(state.endKey.getValue());
      if (endValue != null) {
         end = endValue;
      }

      // A missing start or end counts as 0, and bounds no more than 1e-6 apart count as complete
      // (1), so the division never runs on a near-zero range.
      float range = end - start;
      if (!(Math.abs(range) > 1.0E-6F)) {
         return 1.0F;
      } else {
         // Example: start 10, end 20 and current 15 give 5 / 10 = 0.5; current 25 gives 1.5, which
         // is snapped to 1.
         float fraction = (state.getCurrentValue() - start) / range;
         float progress;
         if (fraction < 1.0E-6F) {
            progress = 0.0F;
         } else {
            progress = fraction;
            if (fraction > 0.999999F) {
               progress = 1.0F;
            }
         }

         return progress;
      }
   }
}

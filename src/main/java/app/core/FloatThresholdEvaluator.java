/*
 * TypeEvaluator for float animations that hands interpolation to an Android FloatEvaluator field,
 * which must be assigned before evaluate runs.
 */
package app.core;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

// Interpolates floats and snaps results below 0.1 to zero.
public final class FloatThresholdEvaluator implements TypeEvaluator {
   public FloatEvaluator floatEvaluator;

   @Override
   public final Object evaluate(float fraction, Object startValue, Object endValue) {
      float value = ((Number)this.floatEvaluator.evaluate(fraction, (Float)startValue, (Float)endValue)).floatValue();
      float result;
      // Example: 0.05 becomes 0 and 0.1 stays 0.1; negative results also become 0.
      if (value < 0.1F) {
         result = 0.0F;
      } else {
         result = value;
      }

      return result;
   }
}

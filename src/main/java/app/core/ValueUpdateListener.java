/*
 * An animator listener that, on every frame, passes the animator's current float and the fixed
 * value given at construction to the target's applyAnimatedValue.
 */
package app.core;

import android.animation.ValueAnimator;

public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
  public final AnimationTarget target;
  public final float value;

  public ValueUpdateListener(AnimationTarget target, float value)
  {
    this.target = target;
    this.value = value;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation)
  {
    // The cast expects a float animator; any other value type throws ClassCastException on the
    // first frame.
    float value = (Float) animation.getAnimatedValue();
    target.applyAnimatedValue(value, this.value);
  }
}

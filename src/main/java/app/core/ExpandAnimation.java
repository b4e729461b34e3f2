/*
 * Animates a view's height from fromHeight to toHeight by rewriting its layout params on each
 * frame and requesting a new layout. progress mirrors the last interpolated time and can also be
 * set from outside.
 */
package app.core;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ExpandAnimation extends Animation {
    public final View view;
    public final int fromHeight;
    public final int toHeight;
    public int type;
    public float progress;

    public ExpandAnimation(View view, int fromHeight, int toHeight) {
        this.view = view;
        this.fromHeight = fromHeight;
        this.toHeight = toHeight;
    }

    public final void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        this.progress = interpolatedTime;
        // Linear blend, truncated to int: going from 100 to 300 at time 0.25 gives 100 + 200 *
        // 0.25 = 150.
        this.view.getLayoutParams().height = (int) (this.fromHeight + (this.toHeight - this.fromHeight) * interpolatedTime);
        this.view.requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        // Tells the animation framework that the view's bounds change while this runs.
        return true;
    }
}

/*
 * An Animation that drives a SwipeRefreshLayout's animation progress.
 */
package app.core;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {
    public final SwipeRefreshLayout swipeRefreshLayout;

    public SwipeRefreshAnimation(SwipeRefreshLayout swipeRefreshLayout2) {
        this.swipeRefreshLayout = swipeRefreshLayout2;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        // f is the interpolated time, running from 0 at the start to 1 at the end, and is passed
        // straight through as the progress.
        this.swipeRefreshLayout.setAnimationProgress(f);
    }
}

/*
 * Animator update listener that applies each animated value to both the X and Y scale of the
 * controller's target view, so the view grows or shrinks evenly.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final PinFieldController controller;

    public ScaleAnimatorListener(PinFieldController pinFieldController) {
        this.controller = pinFieldController;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        AnimatedViewController pinFieldController = this.controller;
        pinFieldController.getClass();
        // The animator must produce Float values. Any other type throws ClassCastException at this
        // cast.
        float scale = (Float) it.getAnimatedValue();
        View view = pinFieldController.targetView;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}

/*
 * Routes each ValueAnimator frame to one of two kinds of target, chosen by the mode fixed at
 * construction.
 */
package app.core;

import android.animation.ValueAnimator;

import eos.uptrade.ui_components.EosUiSlider;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;

    public AnimatorUpdateDispatcher(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Mode 0 expects a DropdownMenuEndIconDelegate target and fades its end icon; any other mode
        // treats the target as an EosUiSlider.
        switch (this.mode) {
            case 0:
                DropdownMenuEndIconDelegate delegate = (DropdownMenuEndIconDelegate) this.target;
                // Dereferences the delegate first, so a null target fails here before the alpha is
                // touched.
                delegate.getClass();
                // The animator must produce Float values; any other value type fails this cast.
                delegate.endIconView.setAlpha((Float) valueAnimator.getAnimatedValue());
                return;
            default:
                ((EosUiSlider) this.target).onThumbAnimationUpdate(valueAnimator);
                return;
        }
    }
}

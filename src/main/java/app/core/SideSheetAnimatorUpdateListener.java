/*
 * Animates a view's margin on each animation frame. The new margin is interpolated from
 * startMargin and 0 by the animator's current fraction. It is written into the shared layout
 * params through updateMargin on the sheet behavior's a_4, then applied with a layout request.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior sheetBehavior;

    public final ViewGroup.MarginLayoutParams marginParams;

    public final int startMargin;
    public final View contentView;

    public SideSheetAnimatorUpdateListener(SideSheetBehavior sheetBehavior, ViewGroup.MarginLayoutParams marginParams, int startMargin, View contentView) {
        this.sheetBehavior = sheetBehavior;
        this.marginParams = marginParams;
        this.startMargin = startMargin;
        this.contentView = contentView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.sheetBehavior.a_4.updateMargin(marginParams, Interpolation.lerp(this.startMargin, valueAnimator.getAnimatedFraction(), 0));
        // Changing the layout params alone does not move the view until a layout pass runs.
        contentView.requestLayout();
    }
}

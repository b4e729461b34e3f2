package de.rendavia.cibo.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * A {@code FrameLayout} that sets its visibility to {@code INVISIBLE} when the visible part of the
 * window is smaller than a minimum fraction of the root view's height.
 */
public final class HideWhenObstructedFrameLayout extends FrameLayout {
    public double visibilityMinFraction = 0.7d;
    public final Rect visibleFrame;

    /**
     * Construct a new instance
     *
     * @param context the context for the view
     * @param attrs   the view attributes
     */
    public HideWhenObstructedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.visibleFrame = new Rect();
    }

    /**
     * Get the minimum fraction of the root view's height that needs to be visible to show this view.
     * If less is visible, the visibility of this view is set to {@code INVISIBLE}.
     */
    public final double getVisibilityMinFraction() {
        return this.visibilityMinFraction;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until the root has been laid out, its size is not usable, so the view stays visible and
        // measures normally.
        if (!getRootView().isLaidOut()) {
            setVisibility(View.VISIBLE);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The visible frame is reused across measures to avoid allocating a Rect on each pass.
        getRootView().getWindowVisibleDisplayFrame(this.visibleFrame);
        // Example: a visible height of 1200 over a root height of 2000 gives 0.6, which is below
        // 0.7, so the view is hidden.
        if (((float) this.visibleFrame.height()) / ((float) getRootView().getHeight()) < this.visibilityMinFraction) {
            setVisibility(View.INVISIBLE);
            // EXACTLY zero in both directions, so a hidden view takes no space in its parent.
            setMeasuredDimension(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY));
            return;
        }
        // Visibility has to be restored here, because an earlier measure may have set it to
        // invisible.
        setVisibility(View.VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Set the minimum fraction of the root view's height that needs to be visible to show this view.
     * If less is visible, the visibility of this view is set to {@code INVISIBLE}.
     *
     * @param visibilityMinFraction a number between 0 and 1
     */
    public final void setVisibilityMinFraction(double visibilityMinFraction) {
        // A value of 0 or less never hides the view, since the ratio is never negative; once laid
        // out, a value above 1 always hides it.
        this.visibilityMinFraction = visibilityMinFraction;
        // A new layout makes onMeasure check the new threshold right away.
        requestLayout();
    }
}

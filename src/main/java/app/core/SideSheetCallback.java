/*
 * Geometry for a side sheet that moves horizontally and is laid out through the right margin of
 * its layout params. Positions range from the expanded offset, max(0, m - l - o) of the behavior,
 * up to behavior.m. That upper bound is both the hidden offset and the largest drag position.
 * Slide offset, release and hide decisions are all computed on that range.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetCallback extends SwipeDelegate {
    public final SideSheetBehavior<? extends View> behavior;

    public SideSheetCallback(SideSheetBehavior<? extends View> sideSheetBehavior) {
        this.behavior = sideSheetBehavior;
    }

    @Override
    public final int getOuterMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.rightMargin;
    }

    @Override
    public final float calculateSlideOffset(int i) {
        SideSheetBehavior<? extends View> sideSheetBehavior = this.behavior;
        float f = sideSheetBehavior.m;
        // Maps a left position linearly so that behavior.m gives 0 and the expanded offset gives
        // 1. Example: m 1000, l 300 and o 20 make the expanded offset 680, and i 840 gives 160 /
        // 320 = 0.5.
        return (f - i) / (f - getExpandedOffset());
    }

    @Override
    public final int getSiblingMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.rightMargin;
    }

    @Override
    public final int getExpandedOffset() {
        SideSheetBehavior<? extends View> sideSheetBehavior = this.behavior;
        // Clamped at 0 so the expanded offset is never negative.
        return Math.max(0, sideSheetBehavior.m - sideSheetBehavior.l - sideSheetBehavior.o);
    }

    @Override
    public final int getHiddenOffset() {
        return this.behavior.m;
    }

    @Override
    public final int getMaxDragPosition() {
        return this.behavior.m;
    }

    @Override
    public final int getMinDragPosition() {
        return getExpandedOffset();
    }

    @Override
    public final <V extends View> int getOuterEdge(V v) {
        return v.getLeft() - this.behavior.o;
    }

    @Override
    public final int getParentInnerEdge(CoordinatorLayout coordinatorLayout) {
        return coordinatorLayout.getRight();
    }

    @Override
    public final int getSheetEdge() {
        return 0;
    }

    @Override
    public final boolean isExpandingVelocity(float f) {
        // A negative, leftward velocity counts as expanding.
        return f < 0.0f;
    }

    @Override
    public final boolean isReleasedCloseToHidden(View view) {
        // True when the left edge is past the midpoint of the range; with the numbers above, the
        // midpoint is (1000 + 680) / 2 = 840.
        return view.getLeft() > (this.behavior.m + getExpandedOffset()) / 2;
    }

    @Override
    public final boolean isSwipeSignificant(float f, float f2) {
        // A swipe counts only if it is mostly horizontal and its horizontal speed exceeds 500 in
        // absolute value.
        if (Math.abs(f) <= Math.abs(f2)) {
            return false;
        }
        Math.abs(f);
        this.behavior.getClass();
        return Math.abs(f) > 500;
    }

    @Override
    public final boolean shouldHide(View view, float f) {
        // Projects the right edge by velocity times behavior.k and hides when the magnitude of the
        // result exceeds 0.5.
        return Math.abs((f * this.behavior.k) + view.getRight()) > 0.5f;
    }

    @Override
    public final void setOuterMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        marginLayoutParams.rightMargin = i;
    }

    @Override
    public final void updateMarginOnOffset(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2) {
        int hiddenOffset = this.behavior.m;
        // The margin is set to m - i only while i is at or before the hidden offset, which gives 0
        // at the hidden offset; larger values leave the margin unchanged.
        if (i <= hiddenOffset) {
            marginLayoutParams.rightMargin = hiddenOffset - i;
        }
    }
}

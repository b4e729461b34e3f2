/*
 * Left-edge SwipeDelegate geometry for a Material SideSheetBehavior. It derives settle bounds,
 * progress and dismissal from the behavior's fields, and reads and writes only the left margin of
 * the sheet's layout params.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetDragCallback extends SwipeDelegate {
	public final SideSheetBehavior<? extends View> sheet;

	public SideSheetDragCallback(SideSheetBehavior<? extends View> sheetBehavior) {
		this.sheet = sheetBehavior;
	}

	@Override
	public final int getExpandedMargin() {
		return this.sheet.o;
	}

	@Override
	public final int getCollapsedOffset() {
		return -this.sheet.l;
	}

	@Override
	public final int getMinSettleX() {
		// Together with getMaxSettleX this gives the settle range. With sheet.l 300, sheet.o 16
		// and sheet.n 0, the range is -316 to 16.
		return -this.sheet.l - this.sheet.o;
	}

	@Override
	public final int getMaxSettleX() {
		return Math.max(0, this.sheet.n + this.sheet.o);
	}

	@Override
	public final float getSettleProgress(int targetX) {
		int minSettleX = this.getMinSettleX();
		// Linear position in the settle range. In the example above, target -150 gives 166 / 332 =
		// 0.5.
		return (float) (targetX - minSettleX) / (float) (this.getMaxSettleX() - minSettleX);
	}

	@Override
	public final <V extends View> int getSettleEndX(V sheet) {
		return sheet.getRight() + this.getExpandedMargin();
	}

	@Override
	public final int getDragDirection() {
		return 1;
	}

	@Override
	public final boolean isReleasedToRight(float releaseX) {
		return releaseX > 0.0F;
	}

	@Override
	public final boolean shouldSettleByVelocity(float xVelocity, float yVelocity) {
		// Settles only when horizontal speed dominates and exceeds 500. (600, 100) settles, but
		// (600, 700) does not.
		if (Math.abs(xVelocity) > Math.abs(yVelocity)) {
			return Math.abs(xVelocity) > 500;
		}
		return false;
	}

	@Override
	public final boolean shouldSettleByOffset(View sheet, float xVelocity) {
		float currentX = (float) sheet.getLeft();
		// Projects the left edge by velocity times sheet.k and settles once the projected position
		// is more than half a pixel from 0.
		float predictedX = currentX + xVelocity * this.sheet.k;
		return Math.abs(predictedX) > 0.5f;
	}

	@Override
	public final int getParentStart(CoordinatorLayout parentView) {
		return parentView.getLeft();
	}

	@Override
	public final int getOuterMargin(ViewGroup.MarginLayoutParams layoutParams) {
		return layoutParams.leftMargin;
	}

	@Override
	public final int getInnerMargin(ViewGroup.MarginLayoutParams layoutParams) {
		// The inner and outer margins both read leftMargin on this side.
		return layoutParams.leftMargin;

	}

	@Override
	public final void setInnerMargin(ViewGroup.MarginLayoutParams layoutParams, int margin) {
		layoutParams.leftMargin = margin;
	}

	@Override
	public final void setMarginIfWithin(ViewGroup.MarginLayoutParams layoutParams, int leftBound, int margin) {
		// The margin is written only when leftBound is at most sheet.m; otherwise the params stay
		// unchanged.
		if (leftBound <= this.sheet.m) {
			layoutParams.leftMargin = margin;
		}
	}

	@Override
	public final boolean isDismissedByPosition(View sheet) {
		// Uses integer division, so with the 332-wide range above the sheet counts as dismissed
		// when its right edge is below 166.
		return sheet.getRight() < (getMaxSettleX() - getMinSettleX()) / 2;
	}
}

/*
 * Vertical strategy for a CarouselLayoutManager: it passes 1 to its base adapter and works along
 * top and bottom. Margins, clipping, rounding and view offsets all use vertical coordinates, while
 * several getters read the layout manager's o, n, C() and D() directly. Both child layout specs
 * are 0.
 */
package app.core;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class VerticalCarouselStrategy
		extends LayoutBoundsAdapter {

	public final CarouselLayoutManager layoutManager;

	public VerticalCarouselStrategy(CarouselLayoutManager carouselLayoutManager) {
		super(1);
		this.layoutManager = carouselLayoutManager;
	}

	@Override
	public final void computeBounds(RectF trackedChild, RectF center, RectF rect) {
		float centerTop = center.top;
		float rectTop = rect.top;
		if (centerTop < rectTop && center.bottom > rectTop) {
			float overflow = rectTop - centerTop;
			trackedChild.top += overflow;
			rect.top += overflow;
		}
		float centerBottom = center.bottom;
		float rectBottom = rect.bottom;
		if (centerBottom > rectBottom && center.top < rectBottom) {
			float overflow = centerBottom - rectBottom;
			// Math.max stops a bottom from moving above its own top, so a heavily clipped
			// rectangle ends with zero height rather than a negative one.
			trackedChild.bottom = Math.max(trackedChild.bottom - overflow, trackedChild.top);
			center.bottom = Math.max(center.bottom - overflow, center.top);
		}
	}

	@Override
	public final float getChildMargin(RecyclerView.LayoutParams params) {
		return params.topMargin + params.bottomMargin;
	}

	@Override
	public final RectF getChildRect(float center, float mask, float halfMainDimension, float childMargin) {
		// The rectangle spans x from 0 to mask and y from halfMainDimension to center minus
		// halfMainDimension.
		return new RectF(0.0F, halfMainDimension, mask, center - halfMainDimension);
	}

	@Override
	public final int getLayoutStart() {
		return layoutManager.o;
	}

	@Override
	public final int getLayoutEnd() {
		return layoutManager.o;
	}

	@Override
	public final int getSpanIndex() {
		return layoutManager.C();
	}

	@Override
	public final int getSpanCount() {
		CarouselLayoutManager layoutManager = this.layoutManager;
		// The value is n minus D(); layoutChild below passes it too.
		return layoutManager.n - layoutManager.D();
	}

	@Override
	public final int getChildWidthLayoutSpec() {
		return 0;
	}

	@Override
	public final int getChildHeightLayoutSpec() {
		return 0;
	}

	@Override
	public final void layoutChild(View child, int parentTop, int childBottom) {
		// Passes C() and getSpanCount(), as the getters above return them, alongside the given top
		// and bottom.
		RecyclerView.LayoutManager.L(child, this.layoutManager.C(), parentTop, getSpanCount(), childBottom);
	}

	@Override
	public final void adjustRect(RectF bounds, RectF rect, RectF layoutRect) {
		// A rect wholly above layoutRect has its bottom floored and reduced by 1 (12.4 becomes
		// 11.0). A rect wholly below has its top ceiled and raised by 1 (12.4 becomes 14.0).
		if (rect.bottom <= layoutRect.top) {
			bounds.bottom = (float) Math.floor(bounds.bottom) - 1.0F;
		}
		if (rect.top >= layoutRect.bottom) {
			bounds.top = (float) Math.ceil(bounds.top) + 1.0F;
		}
	}

	@Override
	public final void drawItem(float offset, float target, Rect rect, View view) {
		// Moves the view so that rect.top plus offset lands on target; target 200, rect.top 150
		// and offset 20 move it by 30.
		view.offsetTopAndBottom((int) (target - (rect.top + offset)));
	}
}

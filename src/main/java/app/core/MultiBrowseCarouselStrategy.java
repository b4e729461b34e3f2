/*
 * Gives the carousel layout manager its horizontal bounds, child placement and mask geometry. Left
 * is 0 and right is the manager's n; top comes from E(), and bottom is o minus B(). Start and end
 * trade the values 0 and n according to M0(). The mask methods trim or nudge the first rectangle
 * against the second and third.
 */
package app.core;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

// Horizontal bounds for the carousel layout.
public final class MultiBrowseCarouselStrategy extends LayoutBoundsAdapter {

    public final CarouselLayoutManager layoutManager;

    public MultiBrowseCarouselStrategy(CarouselLayoutManager carouselLayoutManager) {
        super(0);
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int getParentEnd() {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        // When M0() is true, end is n and start is 0; otherwise the two swap.
        if (carouselLayoutManager.M0()) {
            return carouselLayoutManager.n;
        }
        return 0;
    }

    @Override
    public final int getParentStart() {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        if (carouselLayoutManager.M0()) {
            return 0;
        }
        return carouselLayoutManager.n;
    }

    @Override
    public final int getParentLeft() {
        return 0;
    }

    @Override
    public final int getParentRight() {
        return this.layoutManager.n;
    }

    @Override
    public final int getParentTop() {
        return this.layoutManager.E();
    }

    @Override
    public final void moveMaskOnEdgeOutsideBounds(RectF rectF, RectF rectF2, RectF rectF3) {
        // When the second rectangle lies entirely left of the third, the first rectangle's right
        // is floored and moved one more unit left, e.g. 12.6 becomes 11. The mirror case ceils its
        // left and adds one, e.g. 3.2 becomes 5.
        if (rectF2.right <= rectF3.left) {
            rectF.right = ((float) Math.floor(rectF.right)) - 1.0f;
        }
        if (rectF2.left >= rectF3.right) {
            rectF.left = ((float) Math.ceil(rectF.left)) + 1.0f;
        }
    }

    @Override
    public final float getMaskMargins(RecyclerView.LayoutParams layoutParams) {
        return (float) (layoutParams.rightMargin + layoutParams.leftMargin);
    }

    @Override
    public final int getParentBottom() {
        RecyclerView.LayoutManager manager = this.layoutManager;
        return manager.o - manager.B();
    }

    @Override
    public final void layoutChild(View view, int i, int i2) {
        RecyclerView.LayoutManager.L(view, i, this.layoutManager.E(), i2, getParentBottom());
    }

    @Override
    public final void clampMaskToBounds(RectF rectF, RectF rectF2, RectF rectF3) {
        // If the second rectangle straddles the third's left edge, both lefts shift by the
        // overlap: second spanning 5..20 with third.left 8 moves second.left to 8 and first.left
        // up by 3.
        float f = rectF2.left;
        float f2 = rectF3.left;
        if (f < f2 && rectF2.right > f2) {
            float f3 = f2 - f;
            rectF.left += f3;
            rectF2.left = f + f3;
        }
        float f4 = rectF2.right;
        float f5 = rectF3.right;
        if (f4 > f5 && rectF2.left < f5) {
            float f6 = f4 - f5;
            rectF.right -= f6;
            rectF2.right = f4 - f6;
            float f7 = rectF.right;
            float f8 = rectF.left;
            // Trimming the right side can invert a rectangle, so each right is raised back to its
            // left, leaving zero width instead of a negative one.
            if (f7 < f8) {
                rectF.right = f8;
            }
            float f9 = rectF2.right;
            float f10 = rectF2.left;
            if (f9 < f10) {
                rectF2.right = f10;
            }
        }
    }

    @Override
    public final void offsetChild(float f, float f2, Rect rect, View view) {
        // The offset is f2 minus (rect.left plus f), truncated to an int; e.g. rect.left 10, f 5
        // and f2 40 shift the view 25 to the right.
        view.offsetLeftAndRight((int) (f2 - (((float) rect.left) + f)));
    }

    @Override
    public final RectF getMaskRect(float f, float f2, float f3, float f4) {
        // e.g. f 50, f2 100 and f4 10 give a mask from (10, 0) to (90, 50).
        return new RectF(f4, 0.0f, f2 - f4, f);
    }
}

/*
 * Draws a divider drawable below each RecyclerView child except the last, from the left padding to
 * the width minus the right padding.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;

    public DividerDecoration(Drawable drawable) {
        this.divider = drawable;
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        int paddingLeft = recyclerView.getPaddingLeft();
        int width = recyclerView.getWidth() - recyclerView.getPaddingRight();
        // The loop bound is inclusive at childCount - 2, so the last attached child gets no
        // divider: 5 children draw at indices 0 to 3, and 0 or 1 children draw nothing.
        int childCount = recyclerView.getChildCount() - 2;
        for (int i = 0; i <= childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
            int bottomMargin = childAt.getBottom() + layoutParams.bottomMargin;
            // The divider starts at the child's bottom plus its bottom margin and spans the
            // drawable's intrinsic height; for example, bottom 100, margin 4 and height 2 give
            // bounds from 104 to 106.
            int intrinsicHeight = this.divider.getIntrinsicHeight() + bottomMargin;
            this.divider.setBounds(paddingLeft, bottomMargin, width, intrinsicHeight);
            this.divider.draw(canvas);
        }
    }
}

/*
 * Draws a divider drawable under each visible RecyclerView item, inset from both side edges, and
 * gives each item vertical margins so the dividers sit in the gaps. Both paddings come from
 * dimension resources in pixels. The drawable comes either from the theme's list divider or from a
 * given resource.
 */
package de.rendavia.mticket.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import eos.DimenIds;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private final float paddingHorizontal;
    private final float paddingVertical;
    private final Drawable divider;

    public DividerItemDecoration(Context context) {
        // Reads the theme's android listDivider attribute; the TypedArray is recycled right after
        // the drawable is taken.
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
        paddingHorizontal = context.getResources().getDimension(DimenIds.eos_ms_tickeos_product_list_divider_padding_horizontal);
        paddingVertical = context.getResources().getDimension(DimenIds.eos_ms_tickeos_product_list_divider_padding_vertical);
    }

    public DividerItemDecoration(@androidx.annotation.NonNull Context context, int drawableResId) {
        divider = ContextCompat.getDrawable(context, drawableResId);
        paddingHorizontal = context.getResources().getDimension(DimenIds.eos_ms_tickeos_product_list_divider_padding_horizontal);
        paddingVertical = context.getResources().getDimension(DimenIds.eos_ms_tickeos_product_list_divider_padding_vertical);
    }

    @Override
    public void getItemOffsets(@androidx.annotation.NonNull Rect outRect, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Items are spaced through the child's own margins instead of outRect. The float padding
        // is truncated, so 8.75 px becomes 8.
        layoutParams.bottomMargin = layoutParams.topMargin = (int) paddingVertical;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = (int) paddingHorizontal;
        // The inset applies to both sides: with a width of 1080 and padding of 16, the divider
        // spans x 16 to 1064.
        int right = parent.getWidth() - (int) paddingHorizontal;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }
}

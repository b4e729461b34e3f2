package de.allavan.uptrade.android.fahrinfo.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Implements a layout that is like a LinearLayout, but determines layouting details, like sizes and so on at runtime.
 */
public class DynamicLinearLayout extends LinearLayout {
    // ---------------- inner classes -------------------
    /**
     * This extension of LayoutParams has the additional attribute fullSize.<br>
     * When using layout params of this class, and the fullSize attribute is true, then the view will get all
     * available space of the container.
     */
    public static class FullSizeLayoutParams extends LayoutParams {
        /**
         * Only children whose params are this type and have this flag set are sized to fill the
         * layout; false keeps normal LinearLayout sizing.
         */
        public boolean  fullSize = false;
        public FullSizeLayoutParams(int width, int height) {
            super(width, height);
        }
    }

    protected DynamicLinearLayout() {
        super(null);
    }

    // ---------------- overwritten Methods -------------------
    /**
     * Changed implementation of measureChildWithMargins: children with fullSize layout params get exactly the
     * measured size of this layout.
     */
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
        int parentHeightMeasureSpec, int heightUsed) {

        final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

        final int childWidthMeasureSpec;
        final int childHeightMeasureSpec;
        // fullSize children ignore padding, margins and the space already used and get exactly
        // this layout's measured size. On the very first measure pass that size is still 0,
        // because setMeasuredDimension has not run yet; onLayout re-measures them.
        if (lp instanceof FullSizeLayoutParams && ((FullSizeLayoutParams) lp).fullSize) {
            childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        } else {
            // Same rule as ViewGroup's default: padding, the child's margins and the used space
            // are subtracted from the parent spec.
            childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec, getPaddingLeft() + getPaddingRight() +
                lp.leftMargin + lp.rightMargin + widthUsed, lp.width);

            childHeightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec, getPaddingTop() + getPaddingBottom() +
                lp.topMargin + lp.bottomMargin + heightUsed, lp.height);
        }

        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
         // Runs only when this view's size or position changed. fullSize children are re-measured
         // to the real width and height, which are known only now. This must happen before
         // super.onLayout so LinearLayout places them with the corrected size.
         if (changed) {
            for (int i = 0, size = getChildCount(); i < size; i++) {
                final View view = getChildAt(i);
                final ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params instanceof FullSizeLayoutParams && ((FullSizeLayoutParams) params).fullSize) {
                    final FullSizeLayoutParams fparams = (FullSizeLayoutParams) params;
                    final int myHeight = this.getHeight();
                    fparams.height = myHeight;
                    view.measure(MeasureSpec.makeMeasureSpec(this.getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(myHeight, MeasureSpec.EXACTLY));
                    // Writes the new height back so the next layout pass keeps it.
                    view.setLayoutParams(fparams);
                }
            }
        }
        super.onLayout(changed, l, t, r, b);
    }

}

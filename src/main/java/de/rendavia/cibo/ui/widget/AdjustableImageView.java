/*
 * An image view that computes its own size when view-bounds adjustment is on and exactly one
 * dimension is fixed, taking the other dimension from the drawable's aspect ratio.
 * setAdjustViewBounds records the flag in adjustBounds for onMeasure to read. The derived size is
 * capped at the space offered unless some ancestor delays its children's pressed state.
 */
package de.rendavia.cibo.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

public class AdjustableImageView extends AppCompatImageView {

    /**
     * Holds the value last given to setAdjustViewBounds, so that onMeasure can read it.
     */
    boolean adjustBounds;

    public AdjustableImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean hasPressDelayingParent() {
        // Walks up the ancestors until the first parent that is not a ViewGroup, returning true as
        // soon as one delays pressed state.
        for (ViewParent parent = getParent(); parent instanceof ViewGroup; parent = parent.getParent()) {
            if (((ViewGroup) parent).shouldDelayChildPressedState()) {
                return true;
            }
        }
        return false;
    }

    /*
        When view bounds are adjusted and exactly one dimension is fixed, the other one
        is derived from the drawable's aspect ratio.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        if (adjustBounds) {
            int dIntrinsicWidth = d.getIntrinsicWidth();
            int dIntrinsicHeight = d.getIntrinsicHeight();

            int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
            int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);

            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);

            if (heightMode == MeasureSpec.EXACTLY && widthMode != MeasureSpec.EXACTLY) {
                // Integer division truncates here. A 200x100 drawable with a 50 px height gives a
                // 100 px width; without a delaying parent and with 80 px offered, the width is
                // capped to 80.
                int calculatedWidth = (dIntrinsicWidth * measuredHeight) / dIntrinsicHeight;
                if (hasPressDelayingParent()) {
                    setMeasuredDimension(calculatedWidth, measuredHeight);
                } else {
                    setMeasuredDimension(Math.min(calculatedWidth, measuredWidth), measuredHeight);
                }
            } else if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
                // The same derivation with the sides swapped: a 200x100 drawable at 300 px width
                // gives a 150 px height.
                int calculatedHeight = (dIntrinsicHeight * measuredWidth) / dIntrinsicWidth;
                if (hasPressDelayingParent()) {
                    setMeasuredDimension(measuredWidth, calculatedHeight);
                } else {
                    setMeasuredDimension(measuredWidth, Math.min(calculatedHeight, measuredHeight));
                }
            } else {
                // When both or neither dimension is fixed the ratio cannot help, so the framework
                // measures the view normally.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setAdjustViewBounds(final boolean adjustViewBounds) {
        this.adjustBounds = adjustViewBounds;
        super.setAdjustViewBounds(adjustViewBounds);
    }
}

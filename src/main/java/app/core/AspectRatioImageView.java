/*
 * Measures an image view so that, when only one side is fixed exactly, the other side follows the
 * drawable's intrinsic aspect ratio. setAdjustViewBounds mirrors its flag into adjustViewBounds,
 * which onMeasure reads. With the flag off, no drawable, or both or neither side exact, measuring
 * falls back to the superclass.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class AspectRatioImageView extends CompatImageView
{
    /**
     * Copy of the flag passed to setAdjustViewBounds, kept so onMeasure can read it.
     */
    public boolean adjustViewBounds;

    @Override
    public final void
    onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        Drawable drawable = getDrawable();
        // Without a drawable there is no intrinsic size to scale from.
        if (drawable == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        if (adjustViewBounds) {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
            int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
            if (heightMode == View.MeasureSpec.EXACTLY && widthMode != View.MeasureSpec.EXACTLY) {
                // Integer arithmetic that truncates: a 200x100 drawable with an exact height of
                // 300 gives a width of 200*300/100 = 600.
                int width = intrinsicWidth * heightSize / intrinsicHeight;
                // inside scrolling parents the size is not clamped to the available space
                for (ViewParent parent = getParent(); parent instanceof ViewGroup; parent = parent.getParent()) {
                    if (((ViewGroup) parent).shouldDelayChildPressedState()) {
                        setMeasuredDimension(width, heightSize);
                        return;
                    }
                }
                // Outside such parents the width is capped by the spec size: with 600 wanted and
                // 480 offered, the view measures 480x300.
                setMeasuredDimension(Math.min(width, widthSize), heightSize);
                return;
            }
            if (widthMode == View.MeasureSpec.EXACTLY && heightMode != View.MeasureSpec.EXACTLY) {
                // Mirror case: a 100x200 drawable with an exact width of 150 gives a height of
                // 200*150/100 = 300.
                int height = intrinsicHeight * widthSize / intrinsicWidth;
                // Same ancestor walk as above, stopping at the first parent that is not a
                // ViewGroup.
                for (ViewParent parent = getParent(); parent instanceof ViewGroup; parent = parent.getParent()) {
                    if (((ViewGroup) parent).shouldDelayChildPressedState()) {
                        setMeasuredDimension(widthSize, height);
                        return;
                    }
                }
                // The height is capped by the spec size only when no such ancestor was found.
                setMeasuredDimension(widthSize, Math.min(height, heightSize));
                return;
            }
            // Both sides exact, or neither, keeps the default measurement.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void
    setAdjustViewBounds(boolean adjustViewBounds)
    {
        this.adjustViewBounds = adjustViewBounds;
        // Keeps the stored copy and the superclass flag in step.
        super.setAdjustViewBounds(adjustViewBounds);
    }

    protected AspectRatioImageView()
    {
        super(null, null);
    }
}

/*
 * Abstract set of layout and gesture operations for a swipe behaviour inside a CoordinatorLayout.
 * Its methods read and write start and end margins, report sizes and swipe distance bounds, map an
 * int to a slide offset, and decide whether a fling, dismissal or hide applies. It holds no state,
 * and each subclass supplies every method.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class SwipeDelegate {
    public abstract int getStartMargin(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract float calculateSlideOffset(int i);

    public abstract int getEndMargin(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract int getDefaultSwipeDirection();

    public abstract int getMaxSwipeDistance();

    public abstract int getMinSwipeDistance();

    public abstract int getWidth();

    public abstract <V extends View> int getChildOffset(V view);

    public abstract int getParentSize(CoordinatorLayout coordinatorLayout);

    public abstract int getHeight();

    public abstract boolean isFlingAllowed(float f);

    public abstract boolean canSwipeDismissView(View view);

    public abstract boolean isDismissed(float f, float f2);

    public abstract boolean shouldHide(View view, float f);

    public abstract void setStartMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i);

    public abstract void setMargins(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2);
}

/*
 * Callbacks for a nested scroll between a child and its parent: starting and accepting it,
 * handling distances before and after the child scrolls, and stopping.
 */
package app.core;

import android.view.View;

public interface NestedScrollCallbacks {
    void dispatchNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

    void onNestedScrollAccepted(View child, View target, int nestedScrollAxes, int type);

    boolean onStartNestedScroll(View child, View target, int nestedScrollAxes, int type);

    void onStopNestedScroll(int type, View view);
}

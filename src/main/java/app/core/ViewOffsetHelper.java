/*
 * Moves a view so that its top sits offsetTop pixels below the recorded layoutTop and its left
 * edge goes back to layoutLeft.
 */
package app.core;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewOffsetHelper {
    public int layoutLeft;
    public int layoutTop;
    public int offsetTop;
    public final View view;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        int i = this.offsetTop;
        View view = this.view;
        // Offset is measured against the current top. For example, with layoutTop 100, a current
        // top of 110 and offsetTop 20, the view moves by 10, ending at 120.
        int offset = i - (view.getTop() - this.layoutTop);
        WeakHashMap<View, ViewAnimation> animations = ViewCompatHelper.animations;
        view.offsetTopAndBottom(offset);
        // Cancels any horizontal drift, leaving the left edge exactly at layoutLeft.
        view.offsetLeftAndRight(0 - (view.getLeft() - this.layoutLeft));
    }
}

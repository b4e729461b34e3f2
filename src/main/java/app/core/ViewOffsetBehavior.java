/*
 * CoordinatorLayout behavior that keeps a child's top offset across layout passes. onLayoutChild
 * first lays out the child. It then records the child's new top and left in a ViewOffsetHelper,
 * created on first layout, and reapplies the stored offsets. Last, it applies any offset queued in
 * pendingOffset. getTopAndBottomOffset reads the offset back from the helper.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public ViewOffsetHelper offsetHelper;
    /**
     * Zero means nothing is queued, so a queued offset of 0 cannot be told apart from none.
     */
    public int pendingOffset = 0;

    public ViewOffsetBehavior() {
    }

    public ViewOffsetBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, V v, int i) {
        layoutChild(coordinatorLayout, v, i);
        if (this.offsetHelper == null) {
            this.offsetHelper = new ViewOffsetHelper(v);
        }
        ViewOffsetHelper viewOffsetHelper = this.offsetHelper;
        View view = viewOffsetHelper.view;
        viewOffsetHelper.layoutTop = view.getTop();
        viewOffsetHelper.layoutLeft = view.getLeft();
        this.offsetHelper.applyOffsets();
        int i2 = this.pendingOffset;
        if (i2 != 0) {
            ViewOffsetHelper viewOffsetHelper2 = this.offsetHelper;
            // The offset is reapplied only when it actually changes. For example, pendingOffset 12
            // with offsetTop already 12 skips applyOffsets.
            if (viewOffsetHelper2.offsetTop != i2) {
                viewOffsetHelper2.offsetTop = i2;
                viewOffsetHelper2.applyOffsets();
            }
            // Cleared after use so that the queued offset is applied only once.
            this.pendingOffset = 0;
        }
        return true;
    }

    public int getCurrentOffset() {
        return getTopAndBottomOffset();
    }

    public final int getTopAndBottomOffset() {
        ViewOffsetHelper viewOffsetHelper = this.offsetHelper;
        // Before the first layout no helper exists, so the offset reads as 0.
        return viewOffsetHelper != null ? viewOffsetHelper.offsetTop : 0;
    }

    public void layoutChild(CoordinatorLayout coordinatorLayout, V v, int i) {
        coordinatorLayout.onLayoutChild(v, i);
    }
}

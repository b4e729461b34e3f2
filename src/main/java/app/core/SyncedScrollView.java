/*
 * Vertical ScrollView that forwards each scroll change to a registered observer, treating it as a
 * GraphicTimetableView whose time bar it scrolls to match. It also reports the height of its
 * content.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import de.allavan.uptrade.android.fahrinfo.view.graphictimetable.GraphicTimetableView;
import de.allavan.uptrade.android.fahrinfo.view.graphictimetable.ObservableHScrollView;

public class SyncedScrollView extends ScrollView {
    /**
     * Null means scrolling is not forwarded; passing null to the setter stops forwarding.
     */
    public ScrollObserver scrollObserver = null;

    public SyncedScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setScrollObserver(ScrollObserver onScrollObserver) {
        this.scrollObserver = onScrollObserver;
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        ScrollObserver onScrollObserver = this.scrollObserver;
        if (onScrollObserver != null) {
            // An observer that is not a GraphicTimetableView makes this cast throw
            // ClassCastException on the first scroll.
            GraphicTimetableView graphicTimetableView = (GraphicTimetableView) onScrollObserver;
            // Records the vertical offset and applies the same (l, t) to the time bar so it stays
            // aligned.
            graphicTimetableView.lastScrollY = t;
            graphicTimetableView.timeBarView.scrollTo(l, t);
        }
    }

    /**
     * Uses the first child: an ObservableHScrollView reports its own inner height, any other child
     * reports its laid-out height, and no child gives 0.
     */
    public int getInnerHeight() {
        View childAt = getChildAt(0);
        if (childAt instanceof ObservableHScrollView) {
            return ((ObservableHScrollView) childAt).getInnerHeight();
        }
        if (childAt != null) {
            return childAt.getHeight();
        }
        return 0;
    }
}

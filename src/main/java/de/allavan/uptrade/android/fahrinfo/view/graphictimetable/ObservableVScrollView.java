package de.allavan.uptrade.android.fahrinfo.view.graphictimetable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import app.core.ScrollObserver;

/**
 * Erweitert ein ScrollView, sodass der Nutzer benachrichtigt wird, wenn das Scrollen stattgefunden hat.
 */
public class ObservableVScrollView extends ScrollView {
    // ---------------- fields -------------------
    /** Dieses Objekt wird benachrichtigt, wenn das ScrollView sich geändert hat */
    private ScrollObserver observer = null;

    public ObservableVScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Height of the scrolled content. A nested ObservableHScrollView reports its own inner height;
     * with no child it is 0.
     */
    public int getInnerHeight() {
        final View child = getChildAt(0);
        if (child instanceof ObservableHScrollView)
            return ((ObservableHScrollView) child).getInnerHeight();
        return (child != null) ? child.getHeight() : 0;
    }

    //---------------- overwritten Methods -------------------
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The observer must be a GraphicTimetableView, otherwise this cast throws
        // ClassCastException.
        if (observer != null)
            ((GraphicTimetableView) observer).onVerticalScrollChanged(this, l, t, oldl, oldt);
    }

    public void setScrollObserver(ScrollObserver sObs) {
        observer = sObs;
    }

}

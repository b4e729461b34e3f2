/*
 * Horizontal scroll view that reports its scrolling to a GraphicTimetableView. It records the x
 * offset there and mirrors it between that view's header bar and trip area, so both move together.
 */
package de.allavan.uptrade.android.fahrinfo.view.graphictimetable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import app.core.ScrollViewListener;
import app.core.SyncedScrollView;

public class ObservableHScrollView extends HorizontalScrollView {

	/**
	 * Height of the single child: taken through SyncedScrollView when the child is one, its plain
	 * height otherwise, and 0 when there is no child.
	 */
	public int getInnerHeight() {
		final View content = this.getChildAt(0);
		if (content instanceof SyncedScrollView) {
			return ((SyncedScrollView) content).getInnerHeight();
		}
		return (content != null) ? content.getHeight() : 0;
	}

	public ScrollViewListener scrollViewListener = null;

	public ObservableHScrollView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollViewListener(final ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	@Override
	public final void onScrollChanged(final int x, final int y, final int oldx, final int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
		if (scrollViewListener != null) {
			// The listener must be a GraphicTimetableView. Mirroring does not loop: when the other
			// view's callback repeats the scroll, this view is already at that offset.
			final GraphicTimetableView timetableView = (GraphicTimetableView) scrollViewListener;
			timetableView.lastScrollX = x;
			// keep header bar and trip area scrolled in sync
			final View headerBar = timetableView.headerBarView;
			if (this == headerBar) {
				timetableView.horizontalScrollView.scrollTo(x, y);
			} else if (this == timetableView.horizontalScrollView) {
				headerBar.scrollTo(x, y);
			}
		}
	}

}

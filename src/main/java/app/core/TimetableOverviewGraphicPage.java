/*
 * Graphical timetable page for TimetableFragment. createContentView inflates the layout once and
 * caches it in rootView; bindData then fills the graphic and adjustments views, or shows the empty
 * view when there are no rows. Scroll offsets are copied from the view on pause, release and
 * saveState, stored in a Bundle, and written back into the view when it is next built.
 * TimeChangeSource calls onTimeChanged while it is enabled: resume and content creation turn it
 * on, and pause and release turn it off. Position changes go straight to the parent fragment.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.allavan.uptrade.android.fahrinfo.view.adjustments.AdjustmentsOverviewView;
import de.allavan.uptrade.android.fahrinfo.view.graphictimetable.GraphicTimetableView;

public final class TimetableOverviewGraphicPage extends TimetableFragment.TimetableViewDelegate implements GraphicTimetableView.OnPositionChangedListener, TimeChangeSource.Listener, GraphicTimetableView.OnDrawStackOverflowErrorListener, GraphicTimetableView.TimeButtonListener {
    /**
     * Keys carry the class name as a prefix so they do not clash with other entries in the shared
     * state bundle.
     */
    public static final String SCROLLX = TimetableOverviewGraphicPage.class.getName() + ".SCROLLX";
    public static final String SCROLLY = TimetableOverviewGraphicPage.class.getName() + ".SCROLLY";
    public final Context context;
    public final TimetableFragment parentController;
    public AdjustmentsOverviewView adjustmentsView;
    public GraphicTimetableView graphicTimetableView;
    public View emptyView;
    public View rootView = null;
    public int scrollX = 0;
    public int scrollY = 0;
    public boolean earlierLaterEnabled = false;
    /**
     * Starts as ContainerNode.EMPTY, so it is never null before the first bindData call.
     */
    public ContainerNode timetable = ContainerNode.EMPTY;
    /**
     * Passes this page as the source's listener, so time ticks arrive through onTimeChanged.
     */
    public final TimeChangeSource viewLifecycle = new TimeChangeSource(this);

    public TimetableOverviewGraphicPage(final Context context, TimetableFragment parentController) {
        super();
        this.context = context;
        this.parentController = parentController;
    }

    @Override
    public void onTimeChanged(long time) {
        // The view exists only after createContentView, so ticks that arrive earlier are dropped.
        if (graphicTimetableView != null)
            graphicTimetableView.setCurrentTime(time);
    }

    @Override
    public boolean isGraphicalMode() {
        return true;
    }

    @Override
    public void onResume() {
        viewLifecycle.setEnabled(true);
        // Pushes the server time at once instead of waiting for the next tick.
        long time = AppEnvironment.instance.getServerTime();
        if (graphicTimetableView != null)
            graphicTimetableView.setCurrentTime(time);
    }

    @Override
    public void onPause() {
        saveScrollPosition();
        viewLifecycle.setEnabled(false);
    }

    @Override
    public void release() {
        saveScrollPosition();
        viewLifecycle.setEnabled(false);
        // The next createContentView inflates a fresh layout and restores the scroll position
        // saved just above.
        rootView = null;
    }

    @Override
    public void restoreState(Bundle bundle) {
        // Missing keys restore offset 0.
        scrollX = bundle.getInt(SCROLLX, 0);
        scrollY = bundle.getInt(SCROLLY, 0);
    }

    @Override
    public void saveState(Bundle state) {
        // Reads the live view first, so the bundle gets the current position and not the one
        // stored at the last pause.
        saveScrollPosition();
        state.putInt(SCROLLX, scrollX);
        state.putInt(SCROLLY, scrollY);
    }

    @Override
    public View createContentView(
            final ViewGroup container) {
        // Inflates only while rootView is null; later calls return the cached view, and the
        // container passed to them is ignored.
        if (rootView == null) {
            // attachToRoot is false: the container only supplies layout params, and the caller
            // adds the returned view.
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_timetable_overview_graphic, container, false);
            viewLifecycle.setEnabled(true);
            adjustmentsView = view.findViewById(R.id.adjustments);
            graphicTimetableView = view.findViewById(R.id.graphic_timetable);
            emptyView = view.findViewById(android.R.id.empty);
            graphicTimetableView.setOnDrawStackOverflowErrorListener(this);
            // restore the saved scroll position
            graphicTimetableView.lastScrollX = scrollX;
            graphicTimetableView.lastScrollY = scrollY;
            graphicTimetableView.pendingScrollX = scrollX;
            graphicTimetableView.pendingScrollY = scrollY;
            graphicTimetableView.setTimeButtonListener(this);
            if (graphicTimetableView != null)
                graphicTimetableView.setEarlierLaterEnabled(earlierLaterEnabled);
            rootView = view;
        }

        return rootView;
    }

    public final void saveScrollPosition() {
        if (graphicTimetableView != null) {
            scrollX = graphicTimetableView.getLastScrollX();
            scrollY = graphicTimetableView.getLastScrollY();
        }
    }

    @Override
    public void setHasData(boolean hasData) {
        // The value is stored as well as applied, so a view built later picks it up.
        earlierLaterEnabled = hasData;
        if (graphicTimetableView != null)
            graphicTimetableView.setEarlierLaterEnabled(hasData);
    }

    @Override
    public void bindData(final ContainerNode timetable) {
        // Before createContentView nothing happens here, and the timetable field keeps its
        // previous value.
        if (graphicTimetableView != null) {
            // For example, childCount 3 attaches the listener and shows the graphic view, while
            // childCount 0 detaches it and shows the empty view instead.
            if (timetable.childCount() > 0) {
                graphicTimetableView.setListener(this);
                graphicTimetableView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            else {
                graphicTimetableView.setListener(null);
                graphicTimetableView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }

            this.timetable = timetable;
            adjustmentsView.setTimetable(timetable);
            graphicTimetableView.setTimetable(timetable);
        }
    }

    @Override
    public void onPositionChanged(int position) {
        parentController.onPositionChanged(position);
    }
}

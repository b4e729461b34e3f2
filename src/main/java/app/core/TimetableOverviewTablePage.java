/*
 * List view of a timetable for TimetableFragment. It inflates its layout once and caches it in
 * rootView. It stores the first visible row on pause, release and state saving, and scrolls back
 * to that row when data is bound. A taps on a row goes to the parent as a timetable index. The
 * earlier and later buttons ask the parent for a page, and are shown only while setHasData is
 * true.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.allavan.uptrade.android.fahrinfo.view.adjustments.AdjustmentsOverviewView;

public final class TimetableOverviewTablePage extends TimetableFragment.TimetableViewDelegate implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Bundle key of the stored first visible row.
     */
    public static final String POSITION = TimetableOverviewTablePage.class.getName() + ".POSITION";
    public final Context context;
    public final TimetableFragment parentController;
    public AdjustmentsOverviewView adjustmentsView;
    public ListView listView;
    public View emptyView;
    public View earlierButton;
    public View laterButton;
    public View rootView = null;
    public int position = 0;
    public boolean earlierLaterEnabled = false;
    public ContainerNode timetable = ContainerNode.EMPTY;

    public TimetableOverviewTablePage(final Context context, TimetableFragment parentController) {
        super();
        this.context = context;
        this.parentController = parentController;
    }

    @Override
    public boolean isGraphicalMode() {
        return false;
    }

    @Override
    public void onPause() {
        savePosition();
    }

    @Override
    public void release() {
        savePosition();
        // Dropping rootView makes the next createContentView inflate anew. The other view fields
        // keep pointing at the old views until then. The position is saved first so that it
        // survives.
        rootView = null;
    }

    @Override
    public void restoreState(Bundle bundle) {
        // The restored position is only applied by the next bindData, and only once the list
        // exists.
        position = bundle.getInt(POSITION, 0);
    }

    @Override
    public void saveState(Bundle state) {
        // Reads the current scroll first, so that a live list saves its present row rather than
        // the last saved one.
        savePosition();
        state.putInt(POSITION, position);
    }

    @Override
    public View createContentView(final ViewGroup container) {
        // Later calls return the cached view without inflating again, so the listeners stay
        // attached once.
        if (rootView == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_timetable_overview_table, container, false);
            adjustmentsView = view.findViewById(R.id.adjustments);
            listView = view.findViewById(android.R.id.list);
            emptyView = view.findViewById(android.R.id.empty);
            earlierButton = view.findViewById(R.id.btn_earlier);
            laterButton = view.findViewById(R.id.btn_later);
            listView.setOnItemClickListener(this);
            earlierButton.setOnClickListener(this);
            laterButton.setOnClickListener(this);
            // Applies a flag that setHasData may have stored before the buttons existed.
            setHasData(earlierLaterEnabled);
            rootView = view;
        }

        return rootView;
    }

    public final void savePosition() {
        if (listView != null) {
            position = listView.getFirstVisiblePosition();
        }
    }

    @Override
    public void setHasData(boolean hasData) {
        earlierLaterEnabled = hasData;
        // Before createContentView the buttons are null, so only the flag is kept.
        if (earlierButton != null) {
            earlierButton.setVisibility(hasData ? View.VISIBLE : View.GONE);
            laterButton.setVisibility(hasData ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void bindData(final ContainerNode timetable) {
        // Before the view exists nothing happens, and not even the timetable is stored, so row
        // clicks keep using the previous timetable.
        if (listView != null) {
            boolean hasTrips = timetable.childCount() > 0;
            listView.setVisibility(hasTrips ? View.VISIBLE : View.GONE);
            emptyView.setVisibility(hasTrips ? View.GONE : View.VISIBLE);

            this.timetable = timetable;
            adjustmentsView.setTimetable(timetable);
            // A new adapter is built on each bind. setSelection then scrolls back to the saved or
            // restored row.
            listView.setAdapter(new TripListAdapter(context, timetable.getChildren(), 1));
            listView.setSelection(position);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row index is converted by the timetable's unmapIndex before the parent receives it.
        parentController.onPositionChanged(timetable.unmapIndex(position));
    }

    @Override
    public void onClick(View v) {
        if (v == earlierButton) {
            // The earlier button requests page 0 and the later button requests page 1.
            parentController.loadPage(0);
        } else if (v == laterButton) {
            parentController.loadPage(1);
        }
    }
}

/*
 * Keeps one TimetableViewDelegate, graphical or table, and rebuilds it through getOrCreateView
 * whenever SettingsPrefs.timetableEnabled no longer matches its isGraphicalMode. refreshView swaps
 * the delegate's freshly created content view into a FrameLayout container that exists only
 * between onCreateView and onDestroyView; both the layout toggle and setSpinnerVisible go through
 * it. loadPage derives a new start time and launches a TripPickerDialog, keeping at most one such
 * request in pendingRequest and dismissing it in onPause. onPositionChanged turns a tap on a trip
 * into a detail view for one of its legs, or into an error dialog when the trip has no legs.
 */
package app.core;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.allavan.uptrade.android.fahrinfo.view.graphictimetable.GraphicTimetableView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows the current timetable in either the graphical or the table layout, following
 * SettingsPrefs, and pages to earlier or later trips.
 */
public class TimetableFragment extends TimetableStateFragment implements GraphicTimetableView.OnPositionChangedListener {

    public static final int DEFAULT_MODE = 0;

    public MenuItem spinnerItem;
    public MenuItem layoutSwitchItem;
    public TimetableViewDelegate view;
    public View contentView;
    /**
     * Holds at most one paging request: loadPage dismisses the previous one before storing the
     * next, and onPause dismisses and clears it.
     */
    public TripPickerDialog pendingRequest;
    /**
     * Kept separately so that onCreateOptionsMenu can apply the state when the menu is built after
     * loadPage has already shown or hidden the spinner.
     */
    public boolean spinnerVisible = false;
    public FrameLayout container;

    public TimetableViewDelegate getOrCreateView() {

        // A mode mismatch means the preference was toggled after the delegate was made; the old
        // delegate is released before a replacement of the other type is built.
        if (view == null || SettingsPrefs.getInstance().timetableEnabled != view.isGraphicalMode()) {
            if (view != null) {
                view.release();
            }

            if (SettingsPrefs.getInstance().timetableEnabled) {
                view = new TimetableOverviewGraphicPage(requireContext(), this);
            } else {
                view = new TimetableOverviewTablePage( requireContext(), this);
            }
        }

        return view;
    }

    public void loadPage(final int direction) {
        ContainerNode pickerSelection = ContainerNode.EMPTY;
        // When no request is pending, this is false, so the selection stays ContainerNode.EMPTY.
        if (pendingRequest instanceof TripPickerDialog) {
            pickerSelection = pendingRequest.tripState;
        }

        // The current timetable, read with the same getTimetableAt(-1) call that refreshView and
        // onPositionChanged use.
        ContainerNode timetable = getTimetableAt(-1);

        ParcelableBase request;
        // The request is a new object of the timetable's kind filled by copyFrom, so the stop time
        // set below goes on the request object.
        if (timetable instanceof TripsResponse) {
            TripsResponse tripsRequest =  new TripsResponse();
            tripsRequest.copyFrom(timetable);
            request = tripsRequest;
        } else {
            MultiScheduleResponse multiScheduleResponse =  new MultiScheduleResponse();
            multiScheduleResponse.copyFrom(timetable);
            request = multiScheduleResponse;
            multiScheduleResponse.setDomainList(new DomainList());
        }

        // Replaces the empty domain list set above with a single filter for this timetable's type
        // and domain 1.
        if (request instanceof MultiScheduleResponse) {
            DomainList domainList = new DomainList();
            ArrayList<Integer> domains = new ArrayList<Integer>();
            domains.add(1);
            domainList.setDomains(new ProviderFilter[]{new ProviderFilter(timetable.getType(), domains)});
            ((MultiScheduleResponse)request).setDomainList(domainList);
        }

        final long tenMinutes = 10 * 60 * 1000;
        final long oneMinute = 60 * 1000;
        final long newTime;

        // Direction 1 pages later and 0 pages earlier; any other value returns without creating a
        // request.
        switch (direction) {
            case 1:

                // With a valid domain list, the selection's stop time plus ten minutes is used, so
                // 3000000 ms becomes 3600000. Otherwise only an empty selection proceeds, using
                // the latest first-stop departure plus one minute, so departures at 600000 and
                // 1200000 ms give 1260000.
                if (!request.getDomainList().isValid()) {
                    if (!(pickerSelection instanceof ContainerNode.EmptyNode)) {
                        return;
                    }
                    long max = 0;
                    for (final Trip trip : timetable.getChildren()) {
                        final long start = trip.getComponent(0).getStop(0)
                                .getScheduledDatetimeOrEmpty().getMillis();
                        if (max == 0 || start > max) {
                            max = start;
                        }
                    }
                    // Zero here means no trip produced a non-zero departure, as with an empty
                    // child list, so no request is made.
                    if (max == 0) {
                        return;
                    }
                    newTime = max + oneMinute;
                } else {
                    // an empty selection falls back to the current timetable
                    newTime = (pickerSelection instanceof ContainerNode.EmptyNode ? timetable : pickerSelection)
                            .getStopTime().getMillis() + tenMinutes;
                }
                break;
            case 0:

                // Paging earlier mirrors case 1: a valid domain list gives the stop time minus ten
                // minutes. Otherwise, again only with an empty selection, the earliest arrival at
                // any trip's final stop minus one minute is used.
                if (request.getDomainList().isValid()) {
                    newTime = (pickerSelection instanceof ContainerNode.EmptyNode ? timetable : pickerSelection)
                            .getStopTime().getMillis() - tenMinutes;
                } else {
                    if (!(pickerSelection instanceof ContainerNode.EmptyNode)) {
                        return;
                    }
                    long min = 0;
                    for (final Trip trip : timetable.getChildren()) {
                        final long start = trip.getComponent(trip.getComponents().size() - 1)
                                .getStop(-1).getScheduledDatetimeOrEmpty().getMillis();
                        if (min == 0 || start < min) {
                            min = start;
                        }
                    }
                    if (min == 0) {
                        return;
                    }
                    newTime = min - oneMinute;
                }
                break;
            default:
                return;
        }

        final StopTime startTime = new StopTime(new Date(newTime));
        request.setStopTime(startTime);

        BackStackCallback fragmentCallback = new BackStackCallback(this);

        final TripPickerDialog nextRequest = new TripPickerDialog(request, fragmentCallback);
        // Dismissing the previous request before replacing it keeps only the newest page load
        // alive.
        if(pendingRequest != null) {
            pendingRequest.dismissAndNotify();
            pendingRequest = null;
        }
        pendingRequest = nextRequest;
        setSpinnerVisible(true);
        nextRequest.attach(new FragmentTabHolder(this));
    }

    /**
     * Rebuilds the content view through refreshView, then updates the menu item, which is null
     * until onCreateOptionsMenu has run.
     */
    public void setSpinnerVisible(final boolean isVisible) {
        this.spinnerVisible = isVisible;
        refreshView();
        if (!(this.spinnerItem == null)) {
            this.spinnerItem.setVisible(isVisible);
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);

        // Creating the delegate here lets it take the saved state before the container exists; if
        // the layout preference changes before refreshView, getOrCreateView replaces the delegate
        // and that state is dropped.
        if (bundle != null) {
            getOrCreateView().restoreState(bundle);
        }
    }

    public void refreshView() {
        // The container is null before onCreateView and after onDestroyView, so refreshes in those
        // windows do nothing.
        if(container != null) {
            container.removeView(contentView);
            // Each refresh creates a new content view and binds data, in the order setHasData,
            // createContentView, bindData.
            final TimetableViewDelegate pager = getOrCreateView();
            // A timetable of type 0 counts as having no data.
            pager.setHasData(getTimetableAt(-1).getType() != 0);
            contentView = pager.createContentView(container);
            pager.bindData(getTimetableAt(-1));
            container.addView(contentView);
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.timetable_options, menu);
        spinnerItem = menu.findItem(R.id.spinner);
        spinnerItem.setVisible(spinnerVisible);

        layoutSwitchItem = menu.findItem(R.id.timetable_layout_switch);

        // The toggle flips timetableEnabled both in memory and in stored preferences, writing
        // synchronously with commit; refreshView then sees the mismatch and builds the other
        // delegate. The icon always shows the layout that the next tap switches to.
        layoutSwitchItem.setOnMenuItemClickListener(item -> {
            if (SettingsPrefs.getInstance().timetableEnabled) {

                final SettingsPrefs settings = SettingsPrefs.getInstance();
                settings.timetableEnabled = false;
                settings.preferences.edit().putBoolean("Settings_graphical_timetable_enabled", false).commit();
                layoutSwitchItem.setIcon(R.drawable.ic_action_timetable_layout_graphic);
            } else {

                final SettingsPrefs settings = SettingsPrefs.getInstance();
                settings.timetableEnabled = true;
                settings.preferences.edit().putBoolean("Settings_graphical_timetable_enabled", true).commit();
                layoutSwitchItem.setIcon(R.drawable.ic_action_timetable_layout_table);
            }

            refreshView();

            // Returning false leaves the click unconsumed, so the menu's normal item handling
            // still runs.
            return false;
        });

        if (SettingsPrefs.getInstance().timetableEnabled) {
            layoutSwitchItem.setIcon(R.drawable.ic_action_timetable_layout_table);
        } else {
            layoutSwitchItem.setIcon(R.drawable.ic_action_timetable_layout_graphic);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        if (view != null) {
            view.release();
        }
        this.container = new FrameLayout(requireContext());
        refreshView();
        return this.container;
    }

    @Override
    public void onDestroyView() {
        // Clearing container makes later refreshView calls, such as those from setSpinnerVisible,
        // do nothing until onCreateView runs again.
        view.release();
        container = null;
        super.onDestroyView();
    }

    /**
     * The tapped index is mapped to a child trip. The first selectable transit leg provides the
     * detail view, or failing that the last selectable leg. For legs [selectable non-transit,
     * selectable transit] the transit leg is used; for two selectable non-transit legs the second
     * one is used.
     */
    @Override
    public void onPositionChanged(final int index) {
        final ContainerNode tree = this.getTimetableAt(-1);
        final int childIndex = tree.mapIndex(index);
        final Trip child = tree.getChild(childIndex);
        final int idx = tree.getType();
        FragmentStarter starter = null;

        if (child.getComponents().size() > 0) {
            final List<TripLeg> comps = child.getComponents();
            final int csize = comps.size();
            TripLeg old = null;
            boolean found = false;
            for (int i = 0; i < csize; i++) {
                final TripLeg component = comps.get(i);
                if (component.getSegment().isSelectable()) {
                    if (component.getSegment().isTransit()) {
                        starter = component.getSegment().createPartView(idx);
                        found = true;
                        break;
                    }
                    old = component;
                }
            }
            // without a primary target the last candidate is used
            if (!found && old != null) {
                starter = old.getSegment().createPartView(idx);
            }
            if (starter != null) {
                // The starter receives the tree, the mapped child index and the raw index through
                // its ProgressCallback methods, and the timetable type through IndexCallback,
                // before it attaches.
                if (starter instanceof ProgressCallback) {
                    ((ProgressCallback) starter).onResult(tree);
                    ((ProgressCallback) starter).onError(childIndex);
                    ((ProgressCallback) starter).onProgress(index);
                }
                if (starter instanceof IndexCallback) {
                    ((IndexCallback) starter).onIndexSelected(idx);
                }
                starter.attach(new FragmentTabHolder(this));
            }
        } else {
            // A trip without legs opens a dialog only when its result reports an error; otherwise
            // the tap does nothing.
            final ApiError errInfo = tree.getTripResult(childIndex).getError();
            if (errInfo.isError()) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                builder.setMessage(errInfo.getPublicMessage())

                        .setMessage(errInfo.getPublicMessage())
                        .setNeutralButton(R.string.ok, new CancelOnClickListener());
                final AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Keeps a pending paging request from outliving the visible fragment.
        if (pendingRequest != null) {
            pendingRequest.dismissAndNotify();
            pendingRequest = null;
        }
        this.view.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        this.view.onResume();

        // Rebuilds when the layout preference no longer matches the delegate's mode, so a setting
        // changed while paused takes effect on resume.
        if (this.view == null || SettingsPrefs.getInstance().timetableEnabled != this.view.isGraphicalMode()) {
            refreshView();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Goes through getOrCreateView, so the state is saved from the delegate that matches the
        // current preference.
        getOrCreateView().saveState(outState);
    }

    @Override
    public CharSequence getDefaultTitle() {
        return this.getString(R.string.title_fragment_search_results);
    }

    public static final class CancelOnClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            dialog.cancel();
        }
    }

    /**
     * Abstraction over the two layouts. refreshView drives setHasData, createContentView and
     * bindData, and release is called before a delegate is replaced or the view is destroyed. The
     * state, resume and pause hooks default to doing nothing.
     */
    public abstract static class TimetableViewDelegate {
        public abstract View createContentView(ViewGroup container);
        public abstract void bindData(ContainerNode timetable);
        public abstract void setHasData(boolean hasData);
        public abstract void release();
        public void restoreState(Bundle state) {}
        public void saveState(Bundle state) {}
        public abstract boolean isGraphicalMode();
        public void onResume() {}
        public void onPause() {}
    }
}

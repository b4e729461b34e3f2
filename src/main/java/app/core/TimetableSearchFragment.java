/*
 * Trip search screen with three search rows (start, via and destination) that feed a timetable
 * model, an options controller that shows time and option items, and a pager holding two history
 * lists. Row points are synced into the model by position; startSearch then validates them and
 * opens a TripPickerDialog, whose outcome arrives in onFinished and onResult. The model and the
 * current history tab are saved to preferences as JSON plus separately stored adjustments, and
 * onCreateView restores them when no model exists. applyDefaultProducts and setTimetable work
 * together to keep the model's class in line with the configured product filters. isArrival, set
 * from the date picker, decides whether the live clock and GPS keep updating the search time.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.allavan.uptrade.android.fahrinfo.view.inputview.PointHistoryListView;
import de.allavan.uptrade.android.fahrinfo.view.inputview.TimetableHistoryListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class TimetableSearchFragment extends TimetableStateFragment implements TimeChangeSource.Listener, TripPickerDialog.Host, PointHistoryListView.PointHistoryListener, SearchRow.SearchListener {
    /**
     * These request codes are matched in onActivityResult. The options callbacks pass the literals
     * 33 and 34 as target request codes, so the date picker returns to the first case and the
     * adjustments editor to the second.
     */
    private static final int REQ_PICK_DATE_ADJUSTMENT = 33;
    private static final int REQ_PICK_TIME_ADJUSTMENT = 34;
    private static final int REQ_SETTINGS_DESTROY_VIA         = 35;
    private static final int REQ_SETTINGS_HISTORY_CLEAR_PRODUCT = 36;
    /**
     * The tab ids serve both as pager positions and as view tags: getPageTitle compares positions
     * against them, and refreshPageByTag finds a history list by its tag.
     */
    public static final Integer TAB_TIMETABLES = 0;
    public static final Integer TAB_POINTS = 1;

    public final ArrayList<Object> cachedItems = new ArrayList<>();

    /**
     * start, via and destination search rows
     */
    public final ArrayList<SearchRow> pendingItems = new ArrayList<>();

    /**
     * current search action state
     */
    public TripPickerDialog pendingSearch;

    /**
     * A value of -1 means not yet loaded. onCreateView reads the stored page, onDestroyView keeps
     * the pager position, and saveTimetableState persists it.
     */
    public int historyPage = -1;

    // fragment views
    public ViewPager pager;
    public View rootView;
    /**
     * Created lazily in onFinished and reused for later spinner updates.
     */
    public Handler handler;
    // task controllers
    public boolean isArrival = false;
    /**
     * Reports clock ticks to onTimeChanged. It is enabled only while isArrival is false;
     * setTravelTime sets isArrival, so a time picked by the user is not overwritten by the live
     * clock.
     */
    public final TimeChangeSource gpsController;
    public SearchOptionsController optionsController;

    public TimetableSearchFragment() {
        gpsController = new TimeChangeSource(this);
    }

    @Override
    public final void onUpdate(final ContainerNode timetable) {
        // take over the selected timetable but keep the current adjustments and filter
        SearchAdjustments adjustments = getTimetableAt(-1).getSearchAdjustments();
        DomainList filter = getTimetableAt(-1).getDomainList();
        // The adjustments and filter are read before the copy so that the two setters below can
        // put them back after copyFrom has run.
        getTimetableAt(-1).copyFrom(timetable);
        getTimetableAt(-1).setSearchAdjustments(adjustments);
        getTimetableAt(-1).setDomainList(filter);
        refreshTimetable();
    }

    @Override
    public final void onResult(final ParcelableBase inquiry, final ContainerNode timetable, final boolean success) {
        // On success, a TimetableTask starts for the inquiry and a result page opens with its
        // spinner on. On failure, only a TimetableFragment already shown under the child tag is
        // refreshed.
        if (success) {
            TaskExecutor.execute(new TimetableTask(), new ContainerNode[]{inquiry});

            TimetableFragment page = new TimetableFragment();
            page.setTimetable(timetable, true);
            page.setSpinnerVisible(true);
            showAsTabOf(page);
        }
        else {
            Fragment existing = getParentFragmentManager().findFragmentByTag(getChildTag());

            if (existing instanceof TimetableFragment) {
                ((TimetableFragment) existing).refreshView();
            }
        }
    }

    @Override
    public final void onFinished(final TripPickerDialog dialog, final boolean success) {
        // The searching state is cleared for every finished dialog, whether it is current or
        // stale.
        optionsController.setSearching(false);

        // show the result and remove the pending query if successful
        if (success && dialog == pendingSearch) {
            // Only the dialog still held in pendingSearch counts. A dialog replaced by a newer
            // startSearch, or already cleared by cancelSearch, arrives here with dialog !=
            // pendingSearch and shows nothing.
            ApiError result = pendingSearch.pendingChoice;
            ErrorMessages.show(getActivity(), result);
            cancelSearch();
        }

        // hide any spinner
        if (handler == null)
            handler = new Handler();

        // Hiding the spinner is posted rather than done inline, so it runs after the current call
        // returns, on the looper the handler was created on.
        handler.post(new Runnable() {
            @Override
            public final void run() {
                Fragment existing = getParentFragmentManager().findFragmentByTag(getChildTag());

                if (existing instanceof TimetableFragment) {
                    ((TimetableFragment) existing).setSpinnerVisible(false);
                }
            }
        });
    }

    @Override
    public final void onCreate(final Bundle savedState) {
        super.onCreate(savedState);

        // Callbacks of the options controller; each one reads the model through
        // getTimetableAt(-1).
        optionsController = new SearchOptionsController(getActivity()) {
            @Override
            public final void onOpen() {
                ContainerNode timetable = getTimetableAt(-1);
                SearchAdjustments adjustments = timetable != null ? timetable.getSearchAdjustments() : null;

                // The editor's result comes back to onActivityResult as request 34
                // (REQ_PICK_TIME_ADJUSTMENT) with the edited adjustments. The adjustments passed
                // in are null when no timetable exists.
                Fragment editor = new AdjustmentsFragment(0);
                Bundle request = new Bundle();
                request.putParcelable(AdjustmentsFragment.ADJUSTMENTS_KEY, adjustments);
                request.putString("adj_kind", "vba");
                editor.setArguments(request);
                editor.setTargetFragment(TimetableSearchFragment.this, 34);
                showAsTabOf(editor);
            }

            @Override
            public final void onClose() {
                // dismiss soft keyboard
                View focused = TimetableSearchFragment.this.getView();

                if (focused != null)
                    KeyboardUtils.hideKeyboard(getActivity(), focused.getWindowToken());

                // show date picker
                ContainerNode timetable = getTimetableAt(-1);
                long datetime = timetable.getStopTime().getMillis();

                // Mode 1 is used when the adjustments are departing, otherwise mode 2; the
                // picker's result returns as request 33.
                int mode = (timetable.getSearchAdjustments().isDeparting()
                        ? 1
                        : 2);

                DateTimeDialogFragment picker = new DateTimeDialogFragment(mode, datetime, isArrival);
                picker.setTargetFragment(TimetableSearchFragment.this, 33);
                showAsTabOf(picker);
            }

            @Override
            public final void onAttach() {
                ContainerNode timetable = getTimetableAt(-1);
                timetable.release();

                // focus the first empty row
                focusNextEmptyRow();

                // back to the current time
                isArrival = false;

                // setTimetable also reapplies the default products and refreshes the views before
                // the state is cached.
                setTimetable(timetable, true);

                // cache timetable state
                saveTimetableState();
            }

            @Override
            public final void onExpandChanged(final boolean expanded) {
                // Expanding the controller starts a search; collapsing it cancels any running
                // search.
                if (expanded)
                    startSearch();
                else
                    cancelSearch();
            }
        };
        // The style is also written into an options view that already exists, because its adapter
        // holds its own displayStyle field.
        optionsController.displayStyle = DisplayStyle.DEFAULT;
        if (optionsController.optionsView != null) {
            optionsController.optionsView.adapter.displayStyle = DisplayStyle.DEFAULT;
        }

        // init search rows
        pendingItems.clear();

        // Rows are created with their timetable position: start 0, destination 1, via 2. They are
        // added in the order start, via, destination, so for via and destination the list index
        // differs from the position.
        SearchRow start = new SearchRow(
                R.id.searchrow_from,
                0,
                false);
        start.listener = this;
        start.host = this;
        SearchRow destination = new SearchRow(
                R.id.searchrow_to,
                1,
                true);
        start.defaultLabel = "start";
        destination.defaultLabel = "dest";
        destination.listener = this;
        destination.host = this;
        pendingItems.add(start);
        SearchRow via = new SearchRow(
                R.id.searchrow_via,
                2,
                false);
        via.defaultLabel = "via";
        via.listener = this;
        via.host = this;
        pendingItems.add(via);
        pendingItems.add(destination);
        // set payload items
        ArrayList items = new ArrayList<>(5);
        items.addAll(pendingItems);
        items.add(new TimeOptionItem("timetable"));
        items.add(new RowGroupItem(pendingItems));
        optionsController.setItems(items);
        // The parcel that onSaveInstanceState wrote under the same key; when present, it becomes
        // the model through setTimetable.
        if (savedState != null) {
            // restore timetable step
            ContainerNode timetable = savedState.getParcelable("mTimetable");

            if (timetable != null)
                setTimetable(timetable, true);
        }
        setHasOptionsMenu(true);
    }

    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);

        // store current timetable state
        ContainerNode timetable = getTimetableAt(-1);
        bundle.putParcelable("mTimetable", timetable);
    }

    /**
     * Writes each visible row's point into the timetable at the row's position. A row without a
     * point gets a placeholder, which is also kept on the row so later calls reuse it. Hidden
     * rows, such as a disabled via row, are left untouched. The method needs the row views, so it
     * runs from onPause, onDestroyView and startSearch.
     */
    public final void syncVisibleRows() {
        ContainerNode timetable = getTimetableAt(-1);
        Iterator localIterator = pendingItems.iterator();
        while (localIterator.hasNext()) {
            SearchRow localSearchRow = (SearchRow) localIterator.next();
            if (localSearchRow.view.getVisibility() == View.VISIBLE) {
                LocationPoint point = localSearchRow.currentPoint;
                if (point == null) {
                    point = localSearchRow.createPlaceholder();
                    localSearchRow.currentPoint = point;
                }
                timetable.setLocation(point, localSearchRow.contactsMode);
            }
        }
    }

    @Override
    public final View onCreateView(
        final LayoutInflater inflater, final ViewGroup parent, final Bundle savedState) {
        // create view
        rootView = inflater.inflate(R.layout.fragment_timetable_search_via, parent, false);
       // The via row is shown only when this preference is set; it defaults to false, so without
       // the preference the row is hidden.
       boolean isViaLocationEnabled= AppPreferences.getInstance().prefs.getBoolean("via_location_active",false);
        if(isViaLocationEnabled){
            rootView.findViewById(R.id.searchrow_via).setVisibility(View.VISIBLE);
        }else{
            rootView.findViewById(R.id.searchrow_via).setVisibility(View.GONE);
        }
        // drop the options view when the layout setting has changed
        SearchOptionsController controller = optionsController;
        boolean compactLayout = AppPreferences.getInstance().compactLayout;
        if (compactLayout != controller.compactLayout) {
            controller.compactLayout = compactLayout;
            controller.optionsView = null;
        }
        // reorderRows must come after bindViews, because it reads the visibility of the via row's
        // view to link the rows.
        optionsController.bindViews(rootView);
        reorderRows();

        pager = (ViewPager) rootView.findViewById(R.id.pager);
        TimetableHistoryListView historyConnections = (TimetableHistoryListView) rootView.findViewById(R.id.history_connections);
        PointHistoryListView historyPoints = (PointHistoryListView) rootView.findViewById(R.id.history_points);
        historyConnections.setTag(TAB_TIMETABLES);
        historyPoints.setTag(TAB_POINTS);

        historyConnections.setListener(this);
        historyPoints.setListener(this);
        // Titles are chosen by position; any position other than the two tabs gets an empty title.
        pager.setAdapter(new TabPagerAdapter(historyConnections, historyPoints) {
            @Override
            public final CharSequence getPageTitle(final int position) {
                if (position == TAB_TIMETABLES) {
                    return TimetableSearchFragment.this.getString(R.string.history_title_timetables);
                }
                if (position == TAB_POINTS) {
                    return TimetableSearchFragment.this.getString(R.string.history_title_points);
                }

                return "";
            }
        });
        PagerTabStrip historyStrip = (PagerTabStrip) rootView.findViewById(R.id.tabstrip);
        historyStrip.setDrawFullUnderline(true);
        historyStrip.setTabIndicatorColorResource(R.color.theme_primary);

        // Read from preferences only while historyPage is still -1; later recreations keep the
        // position saved in onDestroyView. Out-of-range values fall back to 0, so a stored 5 shows
        // the timetables tab.
        if (historyPage < 0)
            historyPage = AppPreferences.getInstance().preferences.getInt("timetable_search.history_page", 0);
        if ((historyPage < 0) || (historyPage >= 2))
            historyPage = 0;
        pager.setCurrentItem(historyPage, false);
        ContainerNode timetable = getTimetableAt(-1);

        // With no model yet, the last saved search is restored from the JSON written by
        // saveTimetableState; otherwise only the default products are applied. In both cases the
        // result is saved again.
        if ((timetable == null) || (timetable instanceof ContainerNode.EmptyNode)) {
            // query cached model
            SharedPreferences prefs = AppPreferences.getInstance().preferences;
            String payload = prefs.getString("timetable_search.timetable", null);
            ContainerNode cached = null;
            if (payload != null)
                cached = (ContainerNode)
                        ((TimetableState) EnumLookup.INSTANCE.fromJson(TimetableState.class, payload)).getTimetable();
            if ((cached != null) && !(cached instanceof ContainerNode.EmptyNode)) {
                // The stored time is not reused: a restored search starts at the current server
                // time.
                cached.setStopTime(new StopTime(AppEnvironment.instance.getServerTime()));

                // adjustments are stored separately
                timetable = cached;

                // Loaded from their own key, because saveTimetableState sets the adjustments to
                // null in the JSON copy.
                SearchAdjustments cachedAdjustments =
                    SearchAdjustments.load(AppPreferences.getInstance().preferences, "timetable_search.adjustments");
                {
                    // raise the stored adjustments version to 2
                    SharedPreferences appSettings = AppPreferences.getInstance().preferences;
                    // A missing key reads as 0, and the key is written as 2 only when its value is
                    // lower.
                    int prevVersion = appSettings.getInt("timetable_search.adj_version", 0);

                    if (prevVersion < 2) {
                        AppPreferences.getInstance().preferences.edit().putInt("timetable_search.adj_version", 2).apply();
                    }
                }

                timetable.setSearchAdjustments(cachedAdjustments);

                setTimetable(timetable, true);
            }
            else
                applyDefaultProducts();

            // store updated model
            saveTimetableState();
        }

        // update views from model
        refreshTimetable();

        // focus the first empty row
        focusNextEmptyRow();

        return rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Row input is copied into the model while the views still exist.
        syncVisibleRows();

        // dismiss soft keyboard
        View focused = getView();

        if (focused != null)
            KeyboardUtils.hideKeyboard(getActivity(), focused.getWindowToken());

        // A running search is cancelled only while the fragment is visible. GPS is disabled in
        // every case, and onResume turns it back on when no fixed time is set.
        if (isVisible()) {
            cancelSearch();
        }

        // disable GPS
        gpsController.setEnabled(false);
    }

    @Override
    public final int showAsTab(final Fragment page, final String tag) {
        // Any page other than a TimetableFragment cancels the running search before it is shown; a
        // TimetableFragment leaves the search running.
        if (!(page instanceof TimetableFragment))
            cancelSearch();
        int id= super.showAsTab(page, tag);
        return id;
    }

    public final void refreshPageByTag(final Integer tag) {
        // Only a HistoryListView found by the tag reloads; no match, or any other kind of view,
        // does nothing.
        View tabView = pager.findViewWithTag(tag);

        if (tabView instanceof HistoryListView)
            ((HistoryListView) tabView).reload();
    }

    @Override
    public final void onTimeChanged(final long time) {
        // Live clock updates are dropped while the fragment is not resumed or while a time from
        // the date picker is in force.
        if (isResumed() && !isArrival) {
            getTimetableAt(-1).setStopTime(new StopTime(time));
            optionsController.notifyItems(time, isArrival);
        }
    }

    @Override
    public final void setTimetable(final ContainerNode timetable, final boolean newState) {
        // newState is ignored and the base class always gets true. applyDefaultProducts may
        // replace the model with a converted copy and call this method again. The nested call
        // finds the type matching, so the recursion stops after one extra level.
        super.setTimetable(timetable, true);

        applyDefaultProducts();

        // update views from model
        refreshTimetable();
    }

    /**
     * Pushes the model into the views: time items, option toolbar items, each row's point and the
     * activity menu. A ProcessingException from the layout lookup gives a null layout, which every
     * item then receives.
     */
    public final void refreshTimetable() {
        ContainerNode timetable = getTimetableAt(-1);
        StopTime time = timetable.getStopTime();

        // update input items
        optionsController.notifyItems(time.getMillis(), isArrival);
        // update option items
        SearchAdjustments adj = timetable.getSearchAdjustments();
        MapRepository repo = MapRepository.getInstance();
        LayoutSpec kind;
        try {
            kind= repo.getLayout("vba");
        } catch (ProcessingException e) {
            kind = null;
        }
        for (SearchOptionsController.SearchOptionItem item : (ArrayList<SearchOptionsController.SearchOptionItem>) optionsController.toolbarItems)
        {
            item.updateState(kind,adj);
         }

            // update station
        for (SearchRow row : pendingItems) {
            // The location is looked up by position, so the via row (list index 1) reads position
            // 2.
            LocationPoint station = timetable.getLocation(row.contactsMode);

            row.selectPoint(station);
        }

        // Invalidating makes the activity rebuild the menu through onCreateOptionsMenu.
        getActivity().invalidateOptionsMenu();

    }

    public final void saveTimetableState() {
        SharedPreferences.Editor edit = AppPreferences.getInstance().preferences.edit();
        {
            // store current search state
            edit.putInt("timetable_search.history_page", historyPage);
            ContainerNode timetable = getTimetableAt(-1);
            // The stored copy is always a TripsResponse without adjustments. On restore,
            // setTimetable runs applyDefaultProducts, which converts it back to a
            // MultiScheduleResponse when the product filters call for one.
            TripsResponse copy = new TripsResponse();
            copy.copyFrom(timetable);
            copy.setSearchAdjustments(null);
            TimetableState cache = new TimetableState();
            cache.setTimetable(copy);
            cache.setExtras(null);
            String payload = EnumLookup.INSTANCE.toJson(cache);
            edit.putString("timetable_search.timetable", payload);
            SearchAdjustments adjustments = timetable.getSearchAdjustments();
            // The adjustments go under their own key, which is the key onCreateView and
            // onActivityResult use.
            SearchAdjustments.save(edit, "timetable_search.adjustments", adjustments);
        }
        // commit writes synchronously, so the state is stored before the caller continues,
        // including in onDestroy.
        edit.commit();
    }

    @Override
    public final void onActivityResult(final int reqCode, final int retCode, final Intent data) {
        super.onActivityResult(reqCode, retCode, data);

        // Results are routed by request code. Codes 35 and 36 only reload the two history lists,
        // and only for result code 2.
        switch (reqCode) {
            case REQ_PICK_DATE_ADJUSTMENT:
                if (retCode == Activity.RESULT_OK)
                {
                    // Without a set time, the millis stay 0 and setTravelTime falls back to the
                    // server time. timeSet is passed as the first argument, so isArrival ends up
                    // true exactly when a time was picked.
                    boolean timeSet = data.getBooleanExtra(DateTimeDialogFragment.ARG_DATETIME_SET, false);
                    long timeMillis = 0;

                    if (timeSet) {
                        timeMillis = data.getLongExtra(DateTimeDialogFragment.ARG_DATETIME, 0);
                    }
                    boolean isStart = data.getBooleanExtra(DateTimeDialogFragment.ARG_IS_START, true);
                    setTravelTime(timeSet, timeMillis, isStart);
                }
                break;
            case REQ_PICK_TIME_ADJUSTMENT:
                if (retCode == Activity.RESULT_OK)
                {
                    Bundle bundle = data.getExtras();
                    SearchAdjustments adjustments =
                            (SearchAdjustments) bundle.getParcelable(AdjustmentsFragment.ADJUSTMENTS_KEY);

                    // A result without adjustments leaves the model and the preferences unchanged.
                    if (adjustments == null)
                        break;

                    getTimetableAt(-1).setSearchAdjustments(adjustments);
                    SharedPreferences.Editor edit = AppPreferences.getInstance().preferences.edit();
                    {
                        // Persisted at once under the key that onCreateView loads from.
                        SearchAdjustments.save(edit, "timetable_search.adjustments", adjustments);
                    }                    edit.commit();
                }
                break;

            case REQ_SETTINGS_HISTORY_CLEAR_PRODUCT:
                if (retCode == 2)
                {
                    refreshPageByTag(TAB_TIMETABLES);
                    refreshPageByTag(TAB_POINTS);
                }
                break;
            case REQ_SETTINGS_DESTROY_VIA:
                if (retCode == 2) {
                    refreshPageByTag(TAB_POINTS);
                    refreshPageByTag(TAB_TIMETABLES);
                }
                break;
        }
    }

    @Override
    public final CharSequence getDefaultTitle() {
        return getText(R.string.title_fragment_timetable_search);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // Menu clicks are handled entirely by the controller's menu builder.
        return optionsController.menuBuilder.onMenuItemSelected(item);
    }

    @Override
    public final void onDestroyView() {
        // Row input is synced while the row views still exist, before the options are unbound and
        // super runs.
        syncVisibleRows();

        // Remembered so the next onCreateView reopens the same history tab instead of reading
        // preferences.
        historyPage = pager.getCurrentItem();
        pager = null;

        // detach options
        optionsController.unbindViews(getView());
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        // The state is saved after the controller is released; saveTimetableState uses only the
        // model and preferences.
        cachedItems.clear();
        optionsController = null;
        saveTimetableState();
        super.onDestroy();
    }

    /**
     * Matches the row by position; the timetable takes the location at that position, not at the
     * row's place in the list. Nothing changes when no row has this position.
     */
    public final void setLocationForRow(final LocationPoint station, final int id) {
        SearchRow row = null;

        for (SearchRow item : pendingItems) {
            if (item.contactsMode == id) {
                row = item;
                break;
            }
        }

        if (row == null)
            return;

        {
            ContainerNode timetable = getTimetableAt(-1);

            timetable.setLocation(station, id);
        }
        row.selectPoint(station);
    }

    public final void startSearch() {
        // clear highlights
        {
            // A highlighted item that is still visible goes back to state 1 before the validation
            // below may mark empty rows with state 2.
            ViewStateHolder oldItem = optionsController.selectedItem;

            if ((oldItem != null) && (oldItem.view.getVisibility() == View.VISIBLE)) {
                oldItem.setState(1);
            }
        }        syncVisibleRows();
        // Rows are synced, views refreshed and the state saved before validation, so even a
        // rejected search keeps the entered points.
        refreshTimetable();
        saveTimetableState();
        ContainerNode timetable = getTimetableAt(-1);

        // A missing start or destination only highlights the empty rows; no search starts.
        final boolean fromOrToEmpty = !timetable.hasStartAndEnd();
        if (fromOrToEmpty) {
            highlightEmptyRows();
            return;
        }
        // Positions 0, 1 and 2 are compared pairwise, so a start equal to via, or a via equal to
        // the destination, also blocks the search.
        final boolean sameFromTo = timetable.getLocation(0).equals(timetable.getLocation(1)) || timetable.getLocation(0).equals(timetable.getLocation(2))
                || timetable.getLocation(2).equals(timetable.getLocation(1));
        if (sameFromTo) {
               // don't search if start, via or destination are the same
               new AlertDialog.Builder(getActivity())
                       .setTitle(R.string.dialog_samestation_title)
                       .setMessage(R.string.dialog_samestation_msg)
                       .setNeutralButton(R.string.ok, null)
                       .show();
           } else {
               // From here the search runs; any previous search is cancelled first, so only one
               // pendingSearch exists at a time.
               timetable.prepare();

               // start query
               cancelSearch();
               optionsController.setSearching(true);
               HashMap<String, Object> pendingSearchParams = timetable.getSearchAdjustments().getAdjustments();
            LayoutSpec saveTo;
               try {
                   saveTo = MapRepository.getInstance().getLayout("vba");
               } catch (ProcessingException e) {
                   saveTo = null;
               }
            // When the layout lookup fails, saveTo is null and the parameters are not passed to
            // collectNonNullValues.
            if (saveTo != null && pendingSearchParams != null)
            {
                FlowUtils.collectNonNullValues(saveTo, pendingSearchParams);
            }
            // onFinished later compares its dialog with this field to tell the current search from
            // a stale one.
            pendingSearch = new TripPickerDialog(timetable, this);
            pendingSearch.attach(new FragmentTabHolder(this));
            // dismiss soft keyboard
            View focused = getView();
            if (focused != null) {
                KeyboardUtils.hideKeyboard(getActivity(), focused.getWindowToken());
            }
        }
    }

    public final void cancelSearch() {
        // abort query
        TripPickerDialog search = pendingSearch;
        if (search != null) {
            optionsController.setSearching(false);
            // Cleared before dismissAndNotify, so if the notification reaches onFinished, the
            // dialog no longer matches pendingSearch and no message or second cancel follows. With
            // no pending search, nothing happens.
            pendingSearch = null;

            search.dismissAndNotify();
        }
    }

    /**
     * State 2 marks visible rows that have neither a model location nor a point of their own.
     */
    public final void highlightEmptyRows() {
        // highlight empty search rows
        for (SearchRow row : pendingItems) {
            if (!(getTimetableAt(-1).hasLocation(row.contactsMode)) &&
                    (row.currentPoint ==null) &&
                    (row.view.getVisibility() == View.VISIBLE))
                row.setState(2);
        }
    }

    /**
     * Focus moves only when every row is in state 0; if any row is already in another state, the
     * current focus stays.
     */
    public final void prepareInput() {
        for (SearchRow row : pendingItems) {
            if (row.state != 0)
                return;
        }
        focusNextEmptyRow();
    }

    /**
     * Gives state 1 to the first visible row, in list order start, via, destination, whose
     * position has no location; for example, with start filled and via hidden, destination is
     * chosen. When all visible rows are filled, the first visible row is chosen instead.
     */
    public final void focusNextEmptyRow() {
        for (SearchRow row : pendingItems) {
            if (getTimetableAt(-1).hasLocation(row.contactsMode) ||
                    (row.view.getVisibility() != View.VISIBLE))
                continue;

            row.setState(1);
            return;
        }
        for (SearchRow row: pendingItems){
            if (row.view.getVisibility() == View.VISIBLE){
                row.setState(1);
                break;
            }
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        ContainerNode model = getTimetableAt(-1);
        model.prepare();
        Iterator localIterator = pendingItems.iterator();
        while (localIterator.hasNext()) {
            SearchRow localSearchRow = (SearchRow) localIterator.next();
            localSearchRow.initAdapter();
        }

        // clear the via point when via locations are disabled
        boolean isViaLocationEnabled = AppPreferences.getInstance().prefs.getBoolean("via_location_active", false);
        // A via point left over from when via was enabled is removed, so the hidden via row leaves
        // no point in the model.
        if (!isViaLocationEnabled && model.hasLocation(2)) {
            model.setLocation(null, 2);
        }

        applyDefaultProducts();
        // GPS and the live time follow isArrival: without a fixed time, the model time is set to
        // the server time and the items are notified.
        boolean isLocationEnabled = !isArrival;
        gpsController.setEnabled(isLocationEnabled);
        long time = AppEnvironment.instance.getServerTime();
        if (!isArrival) {
            getTimetableAt(-1).setStopTime(new StopTime(time));
            optionsController.notifyItems(time, isArrival);
        }
        if (!isArrival) {
            getTimetableAt(-1).setStopTime(new StopTime());
        }
    }

    public final void applyDefaultProducts() {
        DomainList list = new DomainList();
        ProviderRegistry repository = ProviderRegistry.getInstance();
        Collection<String> keys = kotlin.collections.ArraysKt.toList(SettingsPrefs.getInstance().searchProviders);
        SparseArray<ProviderFilter> filters = new SparseArray<>();
        Map<String, ProviderEntry> configs = repository.byId;
        // The "oepnv" filter is always added first, then each configured search provider. Keys are
        // looked up in lower case with Locale.US, so the result does not depend on the device
        // language; unknown keys and providers of kind 1 are skipped.
        ProviderRegistry.addFilter(filters, configs.get("oepnv"));
        for (String key : keys) {
            ProviderEntry config = configs.get(key.toLowerCase(Locale.US));
            if (config == null || config.provider.kind == 1) {
                continue;
            }
            ProviderRegistry.addFilter(filters, config);
        }
        // The filters are copied out in SparseArray order, which is ascending by key rather than
        // insertion order.
        int size = filters.size();
        ProviderFilter[] filterArray = new ProviderFilter[size];
        for (int k = 0; k < size; k++) {
            filterArray[k] = filters.valueAt(k);
        }
        list.setDomains(filterArray);
        ContainerNode timetable = getTimetableAt(-1);
        ProviderFilter[] arrayOfProviderFilter = list.getDomains();
        boolean km = false;
        int i = arrayOfProviderFilter.length;
        for (int j = 0; j < i; j++) {
            ProviderFilter localProviderFilter = arrayOfProviderFilter[j];
            // Example: filter domains [1] give km false, while [1, 3] give km true; null entries
            // are ignored.
            if ((localProviderFilter != null) && (localProviderFilter.getDomain() != 1)) {
                km = true;
                break;
            }
        }
        // A filter beyond public transport (domain 1) makes the search a km search over these
        // filters (MultiScheduleResponse); otherwise a timetable that is not a TripsResponse is
        // replaced with a TripsResponse copy.
        if (km && timetable instanceof MultiScheduleResponse) {
            // Only this branch stores the new list; a matching TripsResponse keeps its current
            // list.
            timetable.setDomainList(list);
            return;
        }
        if (!km && timetable instanceof TripsResponse) {
            return;
        }
        // A model of the wrong type is copied into the right class. setTimetable then calls this
        // method again, and the second pass finds the type matching and stops.
        ParcelableBase model = km ? new MultiScheduleResponse() : new TripsResponse();
        model.copyFrom(timetable);
        setTimetable(model, true);
        return;
    }

    @Override
    public final void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // add spinner and option items
        inflater.inflate(R.menu.spinner, menu);
        optionsController.menuBuilder.inflateMenu(menu, inflater);
    }


    @Override
    public final void onRequestPermissionsResult(
            int reqCode,
            String[] permissions,
            int[] grantResults) {


        // Request codes 1111, 5555 and 3333 are handled; any other code is ignored.
        switch (reqCode) {

            // location permissions
            case 1111:

                // Any non-empty result, granted or denied, resets the start row (position 0) to
                // state 0 and then to state 2.
                if (grantResults.length != 0) {
                    // reset the start row
                    for (SearchRow row : pendingItems) {
                        if (row.contactsMode == 0){
                            row.setState(0);
                            row.setState(2);
                            break;
                        }
                    }
                }
                break;
            case 5555:
                // For each granted fine-location entry, the first row in state 1 or 2, in list
                // order, starts locating.
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    int state = grantResults[i];
                    if ((permission.equals("android.permission.ACCESS_FINE_LOCATION")) &&
                            (state == PackageManager.PERMISSION_GRANTED)) {
                        for (SearchRow targetRow : pendingItems) {
                            if (targetRow.state == 2 || targetRow.state == 1) {
                                targetRow.startLocating();
                                break;
                            }
                        }
                    }
                }
                break;
            case 3333:
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    int state = grantResults[i];
                    // The first granted fine-location entry calls refreshPageByTag with a null tag
                    // and ends the method.
                    if ((permission.equals("android.permission.ACCESS_FINE_LOCATION")) &&
                            (state == PackageManager.PERMISSION_GRANTED)) {
                        refreshPageByTag(null);
                        return;
                    }
                }
                break;
        }

    }
    /**
     * isStart becomes isArrival, and isNow chooses between departing and arriving.
     * onActivityResult passes the picker's timeSet as isStart and its start flag as isNow.
     */
    public final void setTravelTime(final boolean isStart, final long timeMillis, final boolean isNow) {
        // fall back to the current time
        long timeUTC = timeMillis;

        // A value of 0 means no time was picked. For example, a picker without a set time gives 0,
        // so the server time is used, and with isStart false GPS is turned back on.
        if (timeUTC == 0) {
            timeUTC = AppEnvironment.instance.getServerTime();
        }

        isArrival = isStart;

        // GPS only without a fixed time
        boolean enabledGps = !isArrival;
        gpsController.setEnabled(enabledGps);

        // pass to timetable
        getTimetableAt(-1).setStopTime(new StopTime(timeUTC));

        SearchAdjustments adjustments = getTimetableAt(-1).getSearchAdjustments();
        // The adjustments change only when isNow disagrees with isDeparting: true removes the
        // desired datetime, false sets it to "arriving", and only then are they persisted.
        if (isNow != adjustments.isDeparting()) {
            if (isNow) {
                adjustments.removeDesiredDatetime();
            } else {
                adjustments.setDesiredDatetime("arriving");
            }
            SharedPreferences.Editor edit = AppPreferences.getInstance().preferences.edit();
            SearchAdjustments.save(edit, "timetable_search.adjustments", adjustments);
            edit.commit();
        }

        // refresh view
        optionsController.notifyItems(timeUTC, isStart);
    }

    /**
     * Links parentState in a cycle over the visible rows by list index:
     * start→via→destination→start when via is visible, otherwise start↔destination. Nothing
     * changes while the via row has no view.
     */
    public final void reorderRows() {
        if (pendingItems.get(1).view != null) {
            if (pendingItems.get(1).view.getVisibility() == View.VISIBLE) {
                pendingItems.get(0).parentState = pendingItems.get(1);
                pendingItems.get(1).parentState = pendingItems.get(2);
                pendingItems.get(2).parentState = pendingItems.get(0);
            } else {
                pendingItems.get(0).parentState = pendingItems.get(2);
                pendingItems.get(2).parentState = pendingItems.get(0);
            }
        }
    }
}

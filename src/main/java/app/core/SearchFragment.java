/*
 * Shows a station departure monitor inside a tab. The user picks a station from the search row, a
 * favorite or a chooser dialog, and the fragment then repeats a station request on a timer until
 * it leaves the result view, pauses or is destroyed. The station, desired time and adjustments all
 * live in one RouteResponse from getMonitor, which creates it lazily and is saved and restored
 * with the instance state. viewState switches the single RecyclerView between the favorites list
 * and the departure list. A point must be selected before startRefresh, which copies the
 * controller's current point into the monitor before scheduling a RefreshTask.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.allavan.uptrade.android.fahrinfo.view.inputview.PointHistoryAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

public class SearchFragment extends AbstractTabFragment implements DialogInterface.OnClickListener,
        PointHistoryAdapter.PointActionListener, TimeChangeSource.Listener, AbsListView.OnScrollListener,
        View.OnTouchListener, ChildFragmentHost.BackPressHandler, SearchRow.SearchListener {
    private static final String SAVE_ORIGINAL_BACKSTACK_COUNT = "originalBackStackCount";
    private static final String SAVE_STATION = "stationPoint";
    private static final String SAVE_MONITOR = "monitor";

    /**
     * setViewState and handleBackPress treat VIEW_LOADING like VIEW_SEARCH, and setViewState never
     * stores it, so after the first call viewState only holds VIEW_SEARCH or VIEW_RESULT.
     */
    private static final int VIEW_LOADING = 0;
    private static final int VIEW_SEARCH = 1;
    private static final int VIEW_RESULT = 2;

    /**
     * Request codes handled in onActivityResult; any other code goes to the superclass.
     */
    private static final int RC_EDIT_DATETIME = 33;
    private static final int RC_EDIT_ADJUSTMENTS = 34;
    private static final int EDIT_FAVORITE = 35;

    /**
     * Created lazily by getMonitor. It is null before that and again after onDestroy, so code that
     * needs a value reads it through getMonitor.
     */
    public RouteResponse monitor;

    public StationSearchRow controller;

    public StationMonitorAdjustmentHandler presenter;

    public PointHistoryAdapter searchAdapter;
    public DepartureAdapter departureAdapter;
    public PointRowAdapter stationAdapter;

    /**
     * Starts as VIEW_LOADING. onCreateView and onResume apply it again so the list matches the
     * state after the view is recreated.
     */
    public int viewState = VIEW_LOADING;
    public View emptyTextView;
    public View noDeparturesView;
    public RecyclerView recyclerView;
    public View emptyView;

    public final ArrayList searchResults = new ArrayList<>();
    public final ArrayList departureList = new ArrayList<>();
    public final ArrayList stationList = new ArrayList<>();

    /**
     * One timer serves the whole fragment. It is cancelled in onDestroy, and a cancelled
     * java.util.Timer cannot schedule again, so startRefresh must not run after that.
     */
    public final Timer refreshTimer = new Timer();
    /**
     * Non-null exactly while a refresh is scheduled. onPause records this in wasRefreshing so that
     * onResume can restart the refresh.
     */
    public RefreshTask refreshTask = null;
    public int refreshLimit = 10;

    /**
     * Size of the parent fragment manager's back stack when the fragment was first created. It is
     * kept across recreation through the saved state.
     */
    public int originalBackStackCount = 0;

    /**
     * True after the date/time dialog reports a chosen time. While it is true, onTimeChanged
     * leaves the desired time alone and the time listener stays disabled.
     */
    public boolean usingLocation;
    public boolean wasRefreshing;

    /**
     * Calls back onTimeChanged. It is enabled in onResume and onActivityResult only when no fixed
     * time is chosen, and disabled in onPause.
     */
    public final TimeChangeSource locationListener = new TimeChangeSource(this);

    /**
     * Last selected station. It is saved in the instance state and, when present, selected again
     * in onCreateView to restart the refresh.
     */
    public LocationPoint stationPoint = null;

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(SAVE_ORIGINAL_BACKSTACK_COUNT, originalBackStackCount);
        outState.putParcelable(SAVE_STATION, stationPoint);
        // Uses getMonitor rather than the field, so a non-null monitor is saved even if none
        // existed yet.
        outState.putParcelable(SAVE_MONITOR, getMonitor());
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cache = new ObjectCache<>();

        presenter = new StationMonitorAdjustmentHandler(this, getActivity());
        // The DEFAULT style is stored on the presenter and copied to the options panel's adapter
        // only when the panel already exists.
        DisplayStyle presenterCache = presenter.displayStyle = DisplayStyle.DEFAULT;
        SearchOptionsView panel = presenter.optionsView;
        if (panel != null) {
            panel.adapter.displayStyle = presenterCache;
        }

        // The search row gets this fragment as both listener and host. It is the first of the two
        // option items handed to the presenter.
        controller = new StationSearchRow(this);
        controller.listener = this;
        controller.defaultLabel = "station";
        controller.host = this;
        ArrayList items = new ArrayList<>(2);
        items.add(controller);
        items.add(new TimeOptionItem("monitor"));
        presenter.setItems(items);

        // Loads defaults from stored preferences and the current time. On recreation the saved
        // monitor replaces this one below, so these defaults only matter on first creation. The
        // preference key is the same one written when adjustments are edited in onActivityResult.
        RouteResponse monitor = getMonitor();
        monitor.setAdjustments(SearchAdjustments.load(
                AppPreferences.getInstance().preferences, "departure_monitor.stationmonitor_default_adjustments"));
        monitor.setDesiredDatetime(new StopTime());
        usingLocation = false;
        searchAdapter = new PointHistoryAdapter(searchResults, this);

        DepartureListener dl = AppConfig2.getInstance().getPointRegionBlacklist();
        departureAdapter = new DepartureAdapter(getActivity(), departureList, dl);

        stationAdapter = new PointRowAdapter(getActivity(), stationList);
        stationAdapter.iconHelper.callback = ValueCacheHolder.instance;

        if (savedInstanceState != null) {
            this.monitor = savedInstanceState.getParcelable(SAVE_MONITOR);
            this.originalBackStackCount = savedInstanceState.getInt(SAVE_ORIGINAL_BACKSTACK_COUNT);
            this.stationPoint = savedInstanceState.getParcelable(SAVE_STATION);
        } else {
            // On first creation, remembers how many entries the parent back stack held.
            this.originalBackStackCount = getParentFragmentManager().getBackStackEntryCount();
        }
        // Required for onCreateOptionsMenu to be called.
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.spinner, menu);
        // The presenter adds its own items after the spinner menu. onOptionsItemSelected forwards
        // every selection to the same menu builder.
        presenter.menuBuilder.inflateMenu(menu, inflater);
    }

    @NonNull
    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(R.layout.fragment_monitor, container, false);

        presenter.bindViews(root);
        recyclerView = root.findViewById(R.id.lst_stationmonitor_output);
        // Touching the list hides the keyboard. onTouch returns false, so scrolling still works.
        recyclerView.setOnTouchListener(this);
        emptyView = root.findViewById(R.id.inputview_list_emptyview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());

        Context context = recyclerView.getContext();
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.list_divider_padded_thick);
        DividerDecoration itemDecoration = new DividerDecoration(drawable);

        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(layoutManager);

        noDeparturesView = root.findViewById(R.id.stationmonitor_list_nodepartures);
        emptyTextView = root.findViewById(R.id.stationmonitor_list_emptyview_text);

        // A remembered station takes priority: it is selected again and the refresh restarts.
        // Otherwise the stored view state is applied.
        if (stationPoint != null) {
            stationPoint = this.stationPoint;

            // this needs to be last, since it triggers the refresh
            controller.selectPoint(stationPoint);
            startRefresh();
        } else if (viewState == VIEW_RESULT) {
            // A result state with no departures would show an empty list, so the search view is
            // shown instead.
            if (departureList == null || departureList.size() == 0) {
                setViewState(VIEW_SEARCH);
            } else {
                setViewState(viewState);
            }
        } else {
            setViewState(viewState);
        }
        controller.setState(VIEW_SEARCH);
        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Registered here and removed in onPause, so back presses reach handleBackPress only while
        // the fragment is resumed.
        tabHost.setBackPressHandler(this);

        // While no fixed time is chosen, every resume moves the desired time to the current server
        // time.
        long desired = AppEnvironment.instance.getServerTime();
        if (monitor != null && !usingLocation) {
            monitor.setDesiredDatetime(new StopTime(desired));
            presenter.notifyItems(desired, usingLocation);
        }

        if (!usingLocation) {
            // enable in order to start it, it is disabled again in onPause
            locationListener.setEnabled(true);
        }

        controller.initAdapter();
        updateAdapters();
        setViewState(viewState);

        // The refresh resumes only if it was running at pause; otherwise the keyboard opens for
        // typing a station.
        if (wasRefreshing) {
            startRefresh();
        } else {
            // show the keyboard for the station text field
            Context context = getActivity();
            AutoCompleteTextView field = controller.searchField;
            // getSystemService can return null, hence the check.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(field, InputMethodManager.SHOW_FORCED);
            }
        }
    }

    @Override
    public final boolean handleBackPress() {
        // Returns false while searching, so the host handles back as usual. From results it
        // returns to search, which also stops the refresh through setViewState.
        switch (viewState) {
            case VIEW_LOADING:
            case VIEW_SEARCH:
                return false;
            case VIEW_RESULT:
                // switch back to search screen (returning true indicates we handled it)
                setViewState(VIEW_SEARCH);
                // When a real station rather than a placeholder was shown, the monitor's point and
                // the search text are cleared so the next search starts empty.
                if (!controller.isPlaceholder(controller.currentPoint)) {
                    getMonitor().setPoint(null);
                    controller.clearText();
                    controller.clearText();
                }
                return true;
            default:
                // Cannot be reached while viewState only holds the three constants.
                throw new IllegalStateException("state == " + viewState);
        }
    }

    /**
     * Applies a view state to the single RecyclerView. LOADING and SEARCH both store VIEW_SEARCH
     * and show the favorites, and leaving VIEW_RESULT this way stops the refresh. The search
     * branch touches the views only while the fragment is attached. VIEW_RESULT only swaps in the
     * departure adapter and hides the keyboard; it does not start a refresh.
     */
    public final void setViewState(int state) {
        switch (state) {
            case VIEW_LOADING:
            case VIEW_SEARCH:
                if (viewState != VIEW_SEARCH) {
                    int lastState = viewState;
                    viewState = VIEW_SEARCH;

                    if (lastState == VIEW_RESULT) {
                        stopRefresh();
                    }
                }
                if (isAdded()) {
                    emptyTextView.setVisibility(View.VISIBLE);
                    noDeparturesView.setVisibility(View.GONE);
                    RecyclerView.Adapter<?> adapter = searchAdapter;
                    // The adapter is set only when it differs from the current one. Otherwise the
                    // list is only told that its data changed, because setting the same adapter
                    // again would rebuild every view.
                    if (recyclerView.getAdapter() != adapter) {
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }

                    // The search list shows saved favorites. The empty view is hidden when at
                    // least one exists and shown otherwise.
                    ArrayList items = FavoritePointDao.getInstance().loadFavorites(null, 0);
                    if (!items.isEmpty()) {
                        emptyView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    // The favorites replace the whole search list on each call, so repeated calls
                    // never add duplicates.
                    searchResults.clear();
                    searchResults.addAll(items);
                    searchAdapter.notifyDataSetChanged();
                }
                break;
            case VIEW_RESULT:
                // This branch uses the views without checking isAdded, so it must only run while
                // the views from onCreateView exist.
                this.viewState = VIEW_RESULT;

                View rootView = getView();
                if (rootView != null) {
                    KeyboardUtils.hideKeyboard(getActivity(), rootView.getWindowToken());
                }
                this.emptyTextView.setVisibility(View.GONE);
                this.noDeparturesView.setVisibility(View.VISIBLE);
                RecyclerView.Adapter<?> adapter = this.departureAdapter;
                if (recyclerView.getAdapter() != adapter) {
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                // Any other value is rejected as an invalid state.
                throw new IllegalArgumentException("parameter: " + state);
        }
    }

    @NonNull
    @Override
    public final CharSequence getDefaultTitle() {
        return getString(R.string.title_fragment_monitor_search);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return presenter.menuBuilder.onMenuItemSelected(item);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // A confirmed date/time dialog records whether a fixed time was chosen. Example: if
            // ARG_DATETIME_SET is true and ARG_DATETIME is 0, desired falls back to the server
            // time. If the flag is false, the extra is ignored, the server time is used and the
            // clock listener is enabled again.
            case RC_EDIT_DATETIME: {
                if (resultCode == Activity.RESULT_OK) {
                    usingLocation = data.getBooleanExtra(DateTimeDialogFragment.ARG_DATETIME_SET, false);
                    boolean enable = !usingLocation;
                    locationListener.setEnabled(enable);

                    long desired = usingLocation ? data.getLongExtra(DateTimeDialogFragment.ARG_DATETIME, 0) : 0;
                    if (desired == 0) {
                        desired = AppEnvironment.instance.getServerTime();
                    }
                    getMonitor().setDesiredDatetime(new StopTime(desired));
                    presenter.notifyItems(desired, usingLocation);

                    // Restarts the refresh only when a named station is already set, so the new
                    // time takes effect at once.
                    if (getMonitor().hasNamedPoint()) {
                        startRefresh();
                    }
                }
                break;
            }
            case RC_EDIT_ADJUSTMENTS: {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing adjustments extra leaves everything unchanged.
                    SearchAdjustments adjustments = data.getExtras().getParcelable(AdjustmentsFragment.ADJUSTMENTS_KEY);
                    if (adjustments == null) {
                        break;
                    }
                    getMonitor().setAdjustments(adjustments);

                    SharedPreferences spRes = AppPreferences.getInstance().preferences;
                    SharedPreferences.Editor editor = spRes.edit();
                    // getMonitor above has already ensured the monitor field is non-null. commit
                    // writes synchronously, so the new default is stored before the refresh
                    // restarts.
                    SearchAdjustments.save(editor, "departure_monitor.stationmonitor_default_adjustments", monitor.getAdjustments());
                    editor.commit();
                    if (getMonitor().hasNamedPoint()) {
                        startRefresh();
                    }
                }
                break;
            }
            case EDIT_FAVORITE: {
                // Result code 2 from the favorite dialog applies the current state again, which
                // reloads the favorites list.
                if (resultCode == 2) {
                    setViewState(viewState);
                }
                break;
            }
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onTimeChanged(long timeInMillis) {
        // Ignored when no monitor exists yet or a fixed time was chosen. Otherwise the desired
        // time follows the reported clock time.
        if (monitor != null) {
            if (!usingLocation) {
                monitor.setDesiredDatetime(new StopTime(timeInMillis));
                presenter.notifyItems(timeInMillis, usingLocation);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Stops the shared timer for good and drops the fragment's references. onDestroyView has
        // already run by this point, so nothing there needs the presenter afterwards.
        refreshTimer.cancel();
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }

        presenter = null;
        monitor = null;
        searchAdapter = null;
        departureAdapter = null;
        stationAdapter = null;

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        tabHost.removeBackPressHandler(this);

        RouteResponse monitor = getMonitor();
        // Makes sure the monitor holds a point, using the controller's placeholder when nothing
        // was chosen. startRefresh begins with the same step.
        LocationPoint cur = controller.currentPoint;
        if (cur == null) {
            controller.currentPoint = controller.createPlaceholder();
            cur = controller.currentPoint;
        }
        monitor.setPoint(cur);
        hideKeyboard();

        // Must be read before stopRefresh clears refreshTask; otherwise onResume would never
        // restart the refresh.
        wasRefreshing = refreshTask != null;
        locationListener.setEnabled(false);

        stopRefresh();

        super.onPause();
    }

    /**
     * Copies the controller's point into the monitor and cancels any running task, so at most one
     * RefreshTask is scheduled. Without a named point it returns there and no refresh is
     * scheduled. Otherwise the first request runs after 100 ms and then repeats every delay
     * milliseconds.
     */
    public final void startRefresh() {
        RouteResponse monitor = getMonitor();
        LocationPoint cur = controller.currentPoint;
        if (cur == null) {
            controller.currentPoint = controller.createPlaceholder();
            cur = controller.currentPoint;
        }
        monitor.setPoint(cur);

        stopRefresh();

        monitor = getMonitor();
        if (!monitor.hasNamedPoint()) {
            return;
        }
        stationPoint = monitor.getPoint();

        // While no fixed time is chosen, the task is told to use the current time.
        boolean isCurrentTime = !usingLocation;

        int delay;
        try {
            // The downloaded config holds its numbers as Doubles (only the default is an Integer).
            delay = ((Number) AppConfig2.getInstance().getValue("StationMonitorRefreshTime")).intValue();
        } catch (Exception e) {
            // Reached when the key is missing or its value is not a Number, because the cast or
            // intValue call then throws. For example, a stored value of 45000.0 gives a delay of
            // 45000 ms.
            delay = 30 * 1000; // 30 seconds
        }

        refreshLimit = 10;

        SearchAdjustments adjustments = monitor.getAdjustments();
        HashMap<String, Object> parameters = adjustments.getAdjustments();

        LayoutSpec mapLayout = null;
        try {
            mapLayout = MapRepository.getInstance().getLayout("hst");
        } catch (ProcessingException ignored) { }
        // FlowUtils.collectNonNullValues runs on the "hst" layout and the adjustment parameters
        // only when both exist. A ProcessingException while loading the layout just skips this
        // step.
        if (mapLayout != null && parameters != null) {
            FlowUtils.collectNonNullValues(mapLayout, parameters);
        }

        // The request is built from the monitor after these updates.
        StationMonitorRequest request = new StationMonitorRequest(monitor);
        refreshTask = new RefreshTask(request, isCurrentTime);

        // java.util.Timer runs the task on its own background thread. RefreshTask moves each
        // result onto the UI thread.
        refreshTimer.schedule(refreshTask, 100, delay);
        presenter.setExpanded(true);
        hideKeyboard();
    }

    /**
     * Does nothing when no task is scheduled. purge removes the cancelled task from the timer's
     * queue straight away.
     */
    public final void stopRefresh() {
        RequestTimerTask task = this.refreshTask;
        if (task != null) {
            task.cancel();
            this.refreshTask = null;
            presenter.setExpanded(false);
            refreshTimer.purge();
        }
    }

    @Override
    public final void onPointSelected(SavedPlace selectedFavorite) {
        // Favorites without a point are ignored.
        LocationPoint c = selectedFavorite.getPoint();
        if (c == null) {
            return;
        }
        this.stationPoint = c;
        // this needs to be last, since it triggers the refresh
        controller.selectPoint(stationPoint);
        startRefresh();
    }

    @Override
    public final void onPointDetailsRequested(SavedPlace item) {
        // Opened with EDIT_FAVORITE as its request code, so its result arrives in
        // onActivityResult.
        androidx.fragment.app.Fragment dialog = new FavoritePointDialog(item);
        dialog.setTargetFragment(this, EDIT_FAVORITE);
        showAsTabOf(dialog);
    }

    @Override
    public final void onDestroyView() {
        // Removing the adapter releases the list's item views. getView still returns the root
        // during onDestroyView, so the presenter can unbind from it.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        presenter.unbindViews(getView());
        super.onDestroyView();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 5555) {
            // Each requested permission is matched to its grant result by index. Locating starts
            // only when fine location was granted for this request code.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int result = grantResults[i];
                if (permission.equals("android.permission.ACCESS_FINE_LOCATION") && result == PackageManager.PERMISSION_GRANTED) {
                    controller.startLocating();
                }
            }
        }
    }

    /**
     * Copies the monitor's state into the UI: the search row text, the time items and every
     * toolbar option item.
     */
    public final void updateAdapters() {
        // show the current point
        RouteResponse monitor = getMonitor();
        LocationPoint c = monitor.getPoint();
        // A point without display text leaves the search field empty.
        if (c.hasDisplayText()) {
            controller.selectPoint(c);
        } else {
            controller.clearText();
        }
        // get desired time
        StopTime time = monitor.getDesiredDatetime();
        // With no desired time stored, 0 is passed to the presenter.
        long timeInMillis = (time == null) ? 0 : time.getMillis();
        presenter.notifyItems(timeInMillis, usingLocation);
        // get adjustments
        SearchAdjustments adjust = monitor.getAdjustments();
        MapRepository mapRepository = MapRepository.getInstance();
        LayoutSpec mapLayout = null;
        // mapLayout stays null when the layout cannot be loaded, and every item is still updated
        // with that null.
        try {
            mapLayout = mapRepository.getLayout("hst");
        } catch (ProcessingException ignored) {}
        for (SearchOptionsController.SearchOptionItem item : (ArrayList<SearchOptionsController.SearchOptionItem>) presenter.toolbarItems) {
            item.updateState(mapLayout, adjust);
        }
    }

    @NonNull
    public final RouteResponse getMonitor() {
        // Creates the monitor lazily, so callers always get a non-null instance. onDestroy clears
        // the field, so a later call creates a new, empty one.
        RouteResponse asked = this.monitor;
        if (asked == null) {
            this.monitor = asked = new RouteResponse();
        }
        return asked;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the index of the chosen entry in stationAdapter. Entries that are not
        // LocationPoints are ignored.
        Object selected = stationAdapter.getItem(which);
        if (selected instanceof LocationPoint) {
            this.stationPoint = (LocationPoint) selected;
            // this needs to be last, since it triggers the refresh
            controller.selectPoint(stationPoint);
            startRefresh();
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only a scroll driven by touch hides the keyboard; flings and the idle state do not.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            hideKeyboard();
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        hideKeyboard();
        // Returning false leaves the event to the list, so scrolling and clicks still work.
        return false;
    }

    public final void hideKeyboard() {
        View rootView = getView();
        if (rootView != null) {
            KeyboardUtils.hideKeyboard(getActivity(), rootView.getWindowToken());
        }
    }

    /**
     * Timer task bound to this fragment. Each executed request is wrapped in a
     * StationResponseRunnable and posted to the activity's UI thread.
     */
    public final class RefreshTask extends RequestTimerTask {
        public final SearchFragment fragment = SearchFragment.this;

        public RefreshTask(StationMonitorRequest request, boolean useCurrentTime) {
            super(request, useCurrentTime);
        }

        @Override
        public final void onRequestExecuted(StationMonitorRequest request) {
            Activity activity = getActivity();
            activity.runOnUiThread(new StationResponseRunnable(this, request));
        }
    }
}

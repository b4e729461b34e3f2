/*
 * Lets the user search for locations, pick one or several, and returns the picks to the caller.
 * Each text edit runs updateSearchState, which classifies the query by length. In MODE_EMPTY the
 * list filters the in-memory remote and local candidates through filterLocations. Once the query
 * reaches three characters a delayed runnable is posted, and startLocationSearch sends an
 * autocomplete request whose LoadCallback stores the results and switches the list to them. Clicks
 * add to the shared selectionState, which the panel, divider and submit button mirror, and
 * finishWithSelection hands it back once the minimum is met. Device location updates, registered
 * in onResume and removed in onPause, are pushed into a LocationObservable given to the adapter.
 */
package app.core;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.helper.EosViewUtils;
import de.rendavia.mticket.request.location.LocationAutoCompleteRequest;
import eos.RequestResult;
import eos.RequestTask;
import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiListItem;
import eos.uptrade.ui_components.EosUiSearchField;
import eos.uptrade.ui_components.EosUiText;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import androidx.core.content.PermissionChecker;

public class LocationFragment extends BaseFragment implements TextWatcher, LocationListener,
        SwipeRefreshLayout.OnRefreshListener, DataListener, SearchCallbacks {
    public static final String TAG = "LocationFragment";
    // List modes: local filtering, idle after a shortened query, remote search results
    private static final int MODE_EMPTY = 0;
    private static final int MODE_SELECTION = 1;
    private static final int MODE_SEARCH = 2;
    /**
     * Query length at which searchState becomes MODE_SEARCH: "ab" stays MODE_SELECTION, while
     * "abc" qualifies.
     */
    private static final int MIN_LENGTH = 3;
    public static final String URL_KEY = LocationFragment.class.getName()
            .concat(".URL");
    public static final String VALUE_KEY = LocationFragment.class.getName()
            .concat(".VALUE");
    public static final String SELECTION_KEY = LocationFragment.class.getName()
            .concat(".SELECTION");
    public static final String TITLE_KEY = LocationFragment.class.getName()
            .concat(".TITLE");
    public static final String LOCATION_KEY = LocationFragment.class.getName()
            .concat(".LOCATION");
    public static final String LOCAL_CANDIDATES_KEY = LocationFragment.class.getName()
            .concat(".LOCAL_CANDIDATES");
    public static final String MYLOCATION_KEY = LocationFragment.class.getName()
            .concat(".MYLOCATION");
    public static final String TEXT_CHANGED_KEY = LocationFragment.class.getName()
            .concat(".TEXT_CHANGED");
    public static final String MODE_KEY = LocationFragment.class.getName()
            .concat(".MODE");
    public static final String MAX_SELECTION_KEY = LocationFragment.class.getName()
            .concat(".MAX_SELECTION");
    public static final String MIN_SELECTION_KEY = LocationFragment.class.getName()
            .concat(".MIN_SELECTION");
    /**
     * Same string as SELECTION_KEY; that one keys the arguments bundle and this one the
     * saved-state bundle, so the two never meet in one Bundle.
     */
    public static final String SELECTION_LIST_KEY = LocationFragment.class.getName()
            .concat(".SELECTION");
    public EosUiSearchField searchField;
    public SwipeRefreshLayout swipeRefresh;

    public LinearLayout selectionPanel;
    public View divider;
    public EosUiButton submitButton;

    public CharSequence hint;
    /**
     * mode records what the list shows and only becomes MODE_SEARCH when a request succeeds, while
     * searchState follows the current query length alone; both use the MODE_ constants.
     */
    public int mode = MODE_EMPTY;
    public int searchState = MODE_EMPTY;
    public String url;
    public LocationViewModel viewModel;
    public ViewModelFactory viewModelFactory;

    /**
     * Read by refreshList in MODE_EMPTY ahead of localCandidates; deleteLocation removes entries
     * from it.
     */
    public List<LocationModel> remoteCandidates;
    public ArrayList<LocationModel> localCandidates = new ArrayList<>();
    /**
     * Cleared and refilled on every refresh rather than replaced, so the same list object is
     * passed to adapter.setItems each time.
     */
    public final ArrayList<LocationModel> filteredList = new ArrayList<>();
    /**
     * Results of the last successful autocomplete request, shown when mode is MODE_SEARCH.
     */
    public List<LocationModel> storedLocations;

    public boolean loading;
    public final Runnable searchRunnable;
    public RequestTask<List<LocationModel>> loadTask;
    /**
     * Stays false until the user edits the text, so a prefilled value does not count as a query;
     * see getSearchText.
     */
    public boolean textChanged = false;
    public Location myLocation = null;
    public EosUiText emptyView;

    public final LocationObservable locationObservable = new LocationObservable();
    public LocationAdapter adapter;

    public final SelectionState selectionState = new SelectionState();

    public LocationFragment() {
        super();
        // This is the runnable that updateSearchState and onResume post with a 500 ms delay and
        // that onDestroyView and onResume remove.
        searchRunnable = new DispatchRunnable(15, this);
    }

    /**
     * Packs the url, initial text, preselected locations and title into the arguments bundle that
     * onCreate and onCreateView read back.
     */
    public LocationFragment(String url, String initialValue, ArrayList<LocationModel> selection, String locationTypeName) {
        super();
        searchRunnable = new DispatchRunnable(15, this);

        Bundle args = new Bundle();
        args.putString(URL_KEY, url);
        args.putString(VALUE_KEY, initialValue);
        args.putParcelableArrayList(SELECTION_KEY, selection);
        args.putCharSequence(TITLE_KEY, locationTypeName);
        setArguments(args);
    }

    @Override
    public final void onAttach(Context context) {
        // Injection runs first, before the superclass attach and every later lifecycle callback.
        ServiceLocator.get(context).inject(this);
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString(URL_KEY);
            hint = getArguments().getCharSequence(TITLE_KEY);
        }

        // Falls back to the default location headline when the title argument does not pass
        // InitialsUtil.isGraphicText.
        if (!InitialsUtil.isGraphicText(hint)) {
            hint = getText(R.string.eos_ms_headline_location);
        }

        // Saved state takes priority over the arguments, so after recreation the restored
        // selection and limits replace whatever the caller originally passed.
        if (savedInstanceState != null) {
            localCandidates = savedInstanceState.getParcelableArrayList(LOCAL_CANDIDATES_KEY);
            myLocation = savedInstanceState.getParcelable(MYLOCATION_KEY);
            // The observable is fed from the same key as myLocation, which onSaveInstanceState
            // fills with the observable's location.
            locationObservable.setLocation((Location) savedInstanceState.getParcelable(MYLOCATION_KEY));
            textChanged = savedInstanceState.getBoolean(TEXT_CHANGED_KEY);
            mode = savedInstanceState.getInt(MODE_KEY);
            selectionState.maxSelection = savedInstanceState.getInt(MAX_SELECTION_KEY);
            selectionState.minSelection = savedInstanceState.getInt(MIN_SELECTION_KEY);
            ArrayList<LocationModel> selection = savedInstanceState.getParcelableArrayList(SELECTION_LIST_KEY);
            // Clearing first makes the selection equal the saved list rather than adding to it.
            selectionState.selection.clear();
            selectionState.addAll(selection);
        } else {
            ArrayList<LocationModel> selection = getArguments().getParcelableArrayList(SELECTION_KEY);
            selectionState.selection.clear();
            selectionState.addAll(selection);
        }
    }

    @Override
    public final void releaseSession() {
        BottomNavigationController session = getSession();
        session.hideNavigation();
        session.setToolbarTitle(hint);
        // Re-sends the current loading flag to the view model's loadingFlow.
        setLoading(loading);
    }

    @Override
    public final boolean requiresAuthentication() {
        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model comes from viewModelFactory, so that field must already be set at this
        // point.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LocationViewModel.class);
        View view = inflater.inflate(R.layout.eos_ms_tickeos_fragment_location, container, false);

        searchField = view.findViewById(R.id.tickeos_location_input);
        searchField.setHint(hint);

        swipeRefresh = view.findViewById(R.id.refreshLayout);
        swipeRefresh.setOnRefreshListener(this);
        if (getContext() != null) {
            TypedValue primaryColor = new TypedValue();
            // Tints the pull-to-refresh spinner with the theme's eosUiColorPrimary; this is
            // skipped when no context is attached.
            getContext().getTheme().resolveAttribute(R.attr.eosUiColorPrimary, primaryColor, true);
            swipeRefresh.setColorSchemeColors(primaryColor.data);
        }

        selectionPanel = view.findViewById(R.id.selectionPanel);
        divider = view.findViewById(eos.uptrade.ui_components.R.id.divider);

        submitButton = view.findViewById(R.id.submitButton);
        submitButton.setOnClickListener(v -> finishWithSelection());
        final RecyclerView list = view.findViewById(R.id.tickeos_list_candidates);
        emptyView = view.findViewById(R.id.tickeos_empty_view);
        adapter = new LocationAdapter(locationObservable, this, this, selectionState);
        list.setAdapter(adapter);

        if (getArguments() != null) {
            String initialValue = getArguments().getString(VALUE_KEY);
            if (initialValue != null) {
                // This is set before the text watcher is added below, so the initial value does
                // not fire afterTextChanged. textChanged stays false, getSearchText returns "" and
                // the first list shows every candidate unfiltered.
                searchField.setText(initialValue);
            }
        }

        searchField.getEditText().addTextChangedListener(this);
        // Runs once by hand because no text event has fired yet. Unless textChanged was restored
        // as true, the query is "" here, so both modes become MODE_EMPTY and the list is filled.
        updateSearchState();
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are added again for a new view.
        viewModel.locationLiveData.observe(getViewLifecycleOwner(), new FragmentObserverAdapter(3, this));
        viewModel.loadingLiveData.observe(getViewLifecycleOwner(), new SwitchingConsumer(2, swipeRefresh));
        viewModel.pendingEvents.observe(getViewLifecycleOwner(), new ErrorLoggingConsumer(0));
        // Called here, after onCreateView has found selectionPanel, divider and submitButton,
        // because it writes to all three.
        refreshSelectionPanel();
    }

    @Override
    public final void onDestroy() {
        // An unfinished request is cancelled and the loading flag cleared before the fragment goes
        // away.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
            setLoading(false);
        }

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (getActivity() != null) {
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                // Undoes the requestLocationUpdates call made in onResume, so updates only arrive
                // while the fragment is resumed.
                locationManager.removeUpdates(this);
            }
        }
        super.onPause();
    }

    @Override
    public final void onDestroyView() {
        // Drops a pending delayed search so it cannot run after the view is gone.
        searchField.removeCallbacks(searchRunnable);
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();

        EosViewUtils.setKeyboardFocus(searchField);

        if (searchField != null && searchField.getEditText().getText() != null) {
            Editable content = searchField.getEditText().getText();
            // Selects the whole text so that typing replaces it.
            Selection.setSelection(content, 0, content.length());
        }
        // Removing first stops onResume from stacking a second delayed search on top of one
        // already posted.
        searchField.removeCallbacks(searchRunnable);
        if (searchState == MODE_SEARCH) {
            searchField.postDelayed(searchRunnable, 500L);
        }
        boolean geoactive = PreferencesHelper.getBoolean2(getActivity(), PreferenceKey.CHECKBOX_STATION_GEOLOCATION, true);

        // Location updates are requested only if the backend has a station locator, the
        // geolocation checkbox (default true) is on, and either fine or coarse location permission
        // is granted.
        if (BackendRegistry.getCurrentBackend().hasStationLocator() && ((getContext() != null
                && PermissionChecker.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                || PermissionChecker.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) && geoactive) {
            if (getActivity() != null) {
                LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                Criteria locationCriteria = new Criteria();
                locationCriteria.setHorizontalAccuracy(Criteria.ACCURACY_MEDIUM);
                try {
                    if (locationManager != null) {
                        // Asks for updates at least 10000 ms apart, with no minimum distance and
                        // medium horizontal accuracy; the null looper means the calling thread's
                        // looper delivers them.
                        locationManager.requestLocationUpdates(10000L, 0.0f, locationCriteria,
                                this, null);
                    }
                } catch (IllegalArgumentException e) {
                    // A failure to register is only logged; the screen still works without
                    // location updates.
                    Logger2.error(TAG, "registerMyLocationListener", e);
                }
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(LOCAL_CANDIDATES_KEY, localCandidates);
        outState.putParcelable(MYLOCATION_KEY, myLocation);
        // This second put under MYLOCATION_KEY replaces the first, so the bundle keeps the
        // observable's location, which onCreate restores into both fields.
        outState.putParcelable(MYLOCATION_KEY, locationObservable.entityFacade);
        outState.putBoolean(TEXT_CHANGED_KEY, textChanged);
        outState.putInt(MODE_KEY, mode);
        outState.putInt(MAX_SELECTION_KEY, selectionState.maxSelection);
        outState.putInt(MIN_SELECTION_KEY, selectionState.minSelection);
        outState.putParcelableArrayList(SELECTION_LIST_KEY, selectionState.selection);
    }

    /**
     * Returns null when there is no field or no text, "" while the text is only the prefilled
     * value, and the typed text once the user has edited it.
     */
    public final String getSearchText() {
        if (searchField == null) {
            return null;
        }

        if (searchField.getText() == null) {
            return null;
        }

        return textChanged ? searchField.getText().toString() : "";
    }

    /**
     * Any running request for the previous query is cancelled before the new text is classified.
     */
    public final void updateSearchState() {
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
            setLoading(false);
        }

        String constraint = getSearchText();
        if (constraint != null) {
            int length = constraint.length();
            // For example, "" gives MODE_EMPTY for both fields, "ab" gives searchState
            // MODE_SELECTION, and "abc" gives searchState MODE_SEARCH while mode waits for a
            // result.
            if (length == 0) {
                mode = MODE_EMPTY;
                searchState = MODE_EMPTY;
            } else if (length < MIN_LENGTH) {
                searchState = MODE_SELECTION;
                // mode is only lowered here; it never becomes MODE_SEARCH in this method, which
                // only happens in LoadCallback after a 200 response.
                if (mode == MODE_SEARCH) {
                    mode = MODE_SELECTION;
                }
            } else {
                searchState = MODE_SEARCH;
            }
            // Each keystroke restarts the 500 ms delay, so typing quickly leaves only one search
            // pending after the pause.
            searchField.removeCallbacks(searchRunnable);
            if (searchState == MODE_SEARCH) {
                searchField.postDelayed(searchRunnable, 500L);
            }
            refreshList();
        }
    }

    public final void refreshList() {
        String constraint = getSearchText();
        if (constraint == null) {
            return;
        }

        // In MODE_SELECTION neither branch runs, and the list keeps whatever it showed before the
        // query was shortened.
        if (mode == MODE_EMPTY) {
            filteredList.clear();
            // Remote candidates are added before local ones, so they lead the list; a location
            // held in both lists appears twice.
            filterLocations(constraint, filteredList, remoteCandidates);
            filterLocations(constraint, filteredList, localCandidates);
            adapter.setItems(filteredList, constraint);
            // The empty view is hidden once there are matches; with no matches its visibility is
            // left as it was.
            if (!filteredList.isEmpty()) {
                emptyView.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();

        } else if (mode == MODE_SEARCH) {
            showAllLocations();
        }
    }

    /**
     * Shows the last search results unfiltered, or an empty list if no search has succeeded yet.
     */
    public final void showAllLocations() {
        filteredList.clear();
        if (storedLocations != null) {
            filteredList.addAll(storedLocations);
        }
        adapter.setItems(filteredList, getSearchText());
        if (!filteredList.isEmpty()) {
            emptyView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    // Matches the whole query or, failing that, every space-separated word of it.
    public static void filterLocations(String constraint, ArrayList<LocationModel> target, List<LocationModel> locations) {
        if (locations != null && !locations.isEmpty()) {
            // Both sides are lowercased with the German locale, so the comparison ignores case.
            final String lcConstraint = constraint.toLowerCase(Locale.GERMAN);
            // For example, "north main" does not appear whole in "main street north", but both
            // words do, so that location still matches. Repeated spaces give empty words, which
            // every name contains.
            String[] searchEntries = lcConstraint.split(" ");

            int count = locations.size();
            for (int i = 0; i < count; i++) {
                LocationModel location = locations.get(i);
                String cur = location.getName().toLowerCase(Locale.GERMAN);

                // A whole-query hit skips the word check.
                if (cur.contains(lcConstraint)) {
                    target.add(location);
                    continue;
                }

                boolean match = true;
                for (String searchEntry : searchEntries) {
                    match = cur.contains(searchEntry);
                    if (!match) {
                        break;
                    }
                }
                if (match) {
                    target.add(location);
                }
            }
        }
    }

    public final void startLocationSearch() {
        // Refuses to run unless the current query qualified for a remote search; onRefresh sets
        // MODE_SEARCH first to get past the length rule.
        if (searchState != MODE_SEARCH) {
            Logger2.log(LocationFragment.TAG, "update: invalid mode: " + searchState);
            return;
        }

        String constraint = getSearchText();
        if (constraint == null) {
            Logger2.log(LocationFragment.TAG, "update: no constraint.");
            return;
        }

        LocationAutoCompleteRequest query;
        try {
            // If the query cannot be built, no search starts and the refresh indicator is
            // reset.
            query = LocationAutoCompleteRequest.create(getActivity(), url, constraint);
        } catch (Exception e) {
            e.printStackTrace();
            swipeRefresh.setRefreshing(false);
            return;
        }
        // setLoading hides the empty view and raises the view model's loading flag until
        // LoadCallback clears it.
        setLoading(true);
        // An earlier request that is still running is cancelled before the field is replaced.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        loadTask = new RequestTask<>(new LoadCallback(this));
        loadTask.start(query, LocationFragment.TAG);
    }

    /**
     * Holds the latest device location and notifies its observers whenever it is set.
     */
    public static class LocationObservable extends Observable {
        public Location entityFacade = null;

        public LocationObservable() {
            setChanged();
            notifyObservers();
            clearChanged();
        }

        /**
         * setChanged is needed because Observable.notifyObservers does nothing unless the changed
         * flag is set; clearChanged then resets the flag.
         */
        public final void setLocation(Location l) {
            this.entityFacade = l;
            setChanged();
            notifyObservers();
            clearChanged();
        }
    }

    /**
     * Receives the autocomplete result for startLocationSearch and writes it back into the
     * fragment's fields.
     */
    public static final class LoadCallback implements RequestTask.RequestCallback<List<LocationModel>> {
        public final LocationFragment fragment;

        public LoadCallback(LocationFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAuthRequired() {
            Logger2.log(LocationFragment.TAG, "startLocationSearch: onAuthRequired");
        }

        @Override
        public void onRequestResult(RequestResult<List<LocationModel>> result) {
            // Only status 200 replaces the results; any other status shows an error dialog and
            // leaves the previous list and mode untouched.
            HttpResponseStatus status = result.getResponse().getHttpResponseStatus();
            if (status.getStatusCode() == 200) {
                fragment.mode = MODE_SEARCH;
                // mode switches to MODE_SEARCH before the refresh, so refreshList shows these
                // results through showAllLocations.
                fragment.storedLocations = result.getResult();
                fragment.refreshList();
            } else {
                ErrorDialogFactory.createStatusDialog(fragment.requireContext(), status).show();
            }
            // Cleared on both paths, so the next search starts with no task and the loading flag
            // drops.
            fragment.loadTask = null;
            fragment.setLoading(false);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        textChanged = true;
        // With single selection, editing the text discards the earlier pick.
        if (selectionState.maxSelection == 1) {
            selectionState.selection.clear();
        }
        updateSearchState();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void onData(LocationModel location) {
        // Builds a confirmation dialog naming the location; the cancel button has no listener of
        // its own.
        EosAlertDialogBuilder dialogBuilder = DialogBuilderFactory.create(requireContext(),
                getString(R.string.eos_ms_dialog_location_delete_message, location.getName()));
        dialogBuilder.setTitle(R.string.eos_ms_dialog_location_delete_title);
        dialogBuilder.setNegativeButton(R.string.eos_ms_dialog_cancel, null);
        dialogBuilder.setPositiveButton(R.string.eos_ms_dialog_delete, new DialogClickListener4(4, this,
                location));
        dialogBuilder.show();
    }

    /**
     * The delete runs in the view model's coroutine scope while the location is removed from
     * remoteCandidates right away, so the list updates without waiting for it.
     */
    public static void deleteLocation(LocationFragment locationFragment, LocationModel location) {
        // Deletes the stored location within the view model's coroutine scope
        LocationViewModel viewModel = locationFragment.viewModel;
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new DeleteLocationTask(viewModel, location, null));
        locationFragment.remoteCandidates.remove(location);
        locationFragment.refreshList();
    }

    public final void setLoading(boolean loading) {
        // Only starting a load hides the empty view; ending one leaves it as it is.
        if (loading) {
            emptyView.setVisibility(View.GONE);
        }
        viewModel.loadingFlow.setValue(loading);
    }

    @Override
    public final void onLocationChanged(Location l) {
        // Each new fix replaces the stored location and notifies the observable's observers.
        locationObservable.setLocation(l);
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }

    @Override
    public final void onRefresh() {
        // Pull-to-refresh forces a search even for short or prefilled text: with "ab" in the
        // field, the request is still sent for "ab".
        searchState = MODE_SEARCH;
        textChanged = true;
        startLocationSearch();
    }

    @Override
    public final void onLocationClicked(LocationModel location, int position) {
        int max = selectionState.maxSelection;
        List<LocationModel> selection = selectionState.selection;

        // Single selection replaces any earlier pick and closes straight away; the size check
        // always passes after the clear.
        if (max == 1) {
            selection.clear();

            if (selection.size() < max) {
                selection.add(location);
            }
            finishWithSelection();
        } else {
            // Multi-selection adds the location only if it is new and the limit is not reached.
            // With maxSelection 3 and two picked, a third is added and a fourth click is ignored;
            // the screen stays open.
            boolean addToSelection = selection.size() < max;

            if (addToSelection && !selection.contains(location) && selection.size() < max) {
                selection.add(location);
            }

            refreshSelectionPanel();
        }
    }

    public final void finishWithSelection() {
        if (getActivity() != null) {
            // Despite its name, max holds minSelection; with fewer picks than that, the method
            // returns without effect.
            int max = selectionState.minSelection;
            ArrayList<LocationModel> selection = selectionState.selection;

            if (selection.size() < max) {
                return;
            }

            Intent returnIntent = new Intent();
            returnIntent.putExtra(LocationFragment.LOCATION_KEY, selection);

            // Delivers the picks under LOCATION_KEY with code 1 before leaving the screen.
            deliverResult(1, returnIntent);
            navigateBack();

            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
            }
        }
    }

    public final void updateDividerVisibility() {
        int required = selectionState.minSelection;
        List<LocationModel> selections = selectionState.selection;
        // The divider shows only for a partial selection: with minSelection 3, one or two picks
        // show it, while none or three hide it.
        if (selections.size() > 0 && selections.size() < required) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
    }

    public final void refreshSelectionPanel() {
        Context activity = getContext();
        if (activity != null) {
            // The panel is rebuilt from scratch each time so that it matches the current
            // selection.
            selectionPanel.removeAllViews();
            int max = selectionState.maxSelection;
            List<LocationModel> selection = selectionState.selection;
            int selectionSize = selection.size();

            // Items are listed when several are picked or multi-selection is allowed; a single
            // pick with maxSelection 1 shows no panel items.
            boolean showSelectionPanelItems = selectionSize > 1 || max > 1;
            if (showSelectionPanelItems) {
                for (final LocationModel selected : selection) {
                    EosUiListItem item = new EosUiListItem(getContext(), null,
                            eos.uptrade.ui_components.R.attr.eosUiListItemLabelStyle);
                    item.setHeadlineText(selected.getHeadline());
                    item.setSubtitleText(selected.getSubtitle());
                    item.setOnClickListener(new ClickHandler(4, this, selected));
                    selectionPanel.addView(item);
                }
            }
        }
        // The divider and submit button are updated even when no context is attached.
        updateDividerVisibility();
        // The submit button appears once the minimum is met; with minSelection 0 it is always
        // visible.
        if (selectionState.selection.size() >= selectionState.minSelection) {
            submitButton.setVisibility(View.VISIBLE);
        } else {
            submitButton.setVisibility(View.GONE);
        }
    }
}

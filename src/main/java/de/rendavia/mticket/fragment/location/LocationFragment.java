/*
 * Lets the user pick one or more locations through a search field. Typed text is filtered locally
 * against the history that the view model loads and against candidates the host hands in. From
 * three characters on, a remote autocomplete request is sent 500 ms after the last keystroke, and
 * a successful reply replaces the list. The fields mMode and mNewMode decide which source is
 * shown: postUpdate sets them from the text length and requestUpdate's callback switches to
 * remote. A LocationSelectionConstraint shared with the adapter holds the picks, and the chosen
 * list is returned as an Intent extra under RESULT_LOCATION.
 */
package de.rendavia.mticket.fragment.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.CustomErrorDialog;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.di.product.MainComponentLocator;
import de.rendavia.mticket.helper.EosViewUtils;
import de.rendavia.mticket.helper.StringUtils;
import app.core.LocationModel;
import app.core.HttpResponseStatus;
import de.rendavia.mticket.request.location.LocationAutoCompleteRequest;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;
import de.rendavia.mticket.tracking.Tracking;
import de.rendavia.mticket.view.NavigationViewController;
import de.rendavia.mticket.view.viewtypes.ViewTypeLocation;
import de.rendavia.mticket.viewmodels.MobileShopViewModelFactory;

import eos.IdResources;
import eos.LayoutIds;
import eos.MsThemeResources;
import eos.RequestResult;
import eos.RequestTask;
import eos.StringHelper;
import eos.StringIds;
import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiListItem;
import eos.uptrade.ui_components.EosUiSearchField;
import eos.uptrade.ui_components.EosUiText;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Observable;

public class LocationFragment extends BaseFragment implements
        TextWatcher,
        LocationListener,
        SwipeRefreshLayout.OnRefreshListener,
        OnLocationLongClicked,
        OnLocationItemClicked {

    public static final String TAG = "LocationFragment";

    // result
    /**
     * Result code used when delivering the selected locations.
     */
    public static final int RESULT_INTERMEDIATE = Activity.RESULT_FIRST_USER;
    /**
     * ArrayList as result.
     */
    public static final String RESULT_LOCATION = StringHelper.concatClassName(LocationFragment.class, ".LOCATION");
    /**
     * MODE_LOCAL shows filtered history plus host candidates. MODE_SHORT is entered when text
     * shrinks below REQUEST_MIN_LENGTH while remote results are shown; refreshCurrentList does
     * nothing in it, so the remote list stays until the text is cleared or a new remote result
     * arrives. MODE_REMOTE shows mAutocompleteCandidates.
     */
    private static final int MODE_LOCAL = 0;
    private static final int MODE_SHORT = 1;
    private static final int MODE_REMOTE = 2;
    /**
     * Example: "Ber" (length 3) schedules a remote request, while "Be" stays local.
     */
    public static final int REQUEST_MIN_LENGTH = 3;

    private static final String ARG_URL = StringHelper.concatClassName(LocationFragment.class, ".URL");
    private static final String ARG_VALUE = StringHelper.concatClassName(LocationFragment.class, ".VALUE");
    private static final String ARG_SELECTION = StringHelper.concatClassName(LocationFragment.class, ".SELECTION");
    private static final String ARG_TITLE = StringHelper.concatClassName(LocationFragment.class, ".TITLE");

    /**
     * Keys for onSaveInstanceState; onCreate reads them back when the fragment is recreated.
     */
    private static final String SAVED_LOCAL_CANDIDATES = StringHelper.concatClassName(LocationFragment.class, ".LOCAL_CANDIDATES");
    private static final String SAVED_MYLOCATION = StringHelper.concatClassName(LocationFragment.class, ".MYLOCATION");
    private static final String SAVED_TEXT_CHANGED = StringHelper.concatClassName(LocationFragment.class, ".TEXT_CHANGED");
    private static final String SAVED_MODE = StringHelper.concatClassName(LocationFragment.class, ".MODE");
    private static final String SAVED_MAX_SELECTION = StringHelper.concatClassName(LocationFragment.class, ".MAX_SELECTION");
    private static final String SAVED_MIN_SELECTION = StringHelper.concatClassName(LocationFragment.class, ".MIN_SELECTION");
    private static final String SAVED_SELECTION = StringHelper.concatClassName(LocationFragment.class, ".SELECTION");
    /**
     * Debounce delay: each keystroke reposts mUpdateRunnable, so only the last edit within 0.5 s
     * triggers a request.
     */
    private static final long REMOTE_UPDATE_DELAY = 500L;  // 0.5s
    private static final int MYLOCATION_UPDATE_INTERVAL_MS = 10000;  // 10s

    private String mUrl;
    private CharSequence mTitle;
    private SwipeRefreshLayout mRefreshLayout;

    private EosUiSearchField eosUiSearchField;
    private LinearLayout selectedPanel;
    private View divider;
    private EosUiButton submitButton;

    /**
     * Currently active mode (one of MODE_XXX), determines what source is used to display candidates.
     */
    private int mMode = MODE_LOCAL;
    /**
     * New mode (one of MODE_XXX), if new request has to be sent whenever update is performed.
     */
    private int mNewMode = MODE_LOCAL;


    /**
     * Reused buffer that updateLocalCandidates and updateRemoteCandidates clear and refill before
     * passing it to the adapter.
     */
    private final ArrayList<LocationModel> mCandidates = new ArrayList<>();
    /**
     * Candidates supplied by the host through setLocalCandidates; they survive recreation through
     * the saved state.
     */
    private ArrayList<LocationModel> mLocalCandidates = new ArrayList<>();

    /**
     * Filled from the view model's LiveData and stays null until the first load; addFiltered
     * tolerates null.
     */
    private List<LocationModel> mHistoryCandidates;
    /**
     * Last successful remote result, kept so that a refresh in remote mode can redraw it.
     */
    private List<LocationModel> mAutocompleteCandidates;

    /**
     * Non-null only while a remote request runs; stopRequest and setLoadingLocalCandidates test
     * it.
     */
    private RequestTask<List<LocationModel>> mRequestTask;

    /**
     * Posted on the search field with a delay so that a later keystroke can cancel it with
     * removeCallbacks.
     */
    private final Runnable mUpdateRunnable = this::update;

    /**
     * Until the user edits the text or swipes to refresh, getConstraint returns "", so a value
     * prefilled from ARG_VALUE does not filter the list.
     */
    private boolean mTextChanged = false;
    private Location mMyLocation = null;
    /**
     * Handed to the adapter; onLocationChanged pushes each device fix into it.
     */
    private final ObservableLocation myLocation = new ObservableLocation(null);

    private LocationAdapter adapter;
    private EosUiText emptyView;
    /**
     * Loading state reported by the host, applied again in setupNavigation.
     */
    private boolean mExternalLoading;

    /**
     * Shared with the adapter; holds the min and max counts and the selected items.
     */
    private final LocationSelectionConstraint selectionConstrains = new LocationSelectionConstraint();

    private LocationViewModel viewModel;

    /**
     * Public so the members injector can set it; onAttach fills it before onCreateView uses it.
     */
    public MobileShopViewModelFactory viewModelFactoryProvider;

    public LocationFragment() {
    }

    /**
     * Filters the provided candidates and adds them to the result list.
     */
    private void addFiltered(List<LocationModel> result, String constraint, List<LocationModel> candidates) {
        // The constraint must be non-null. Both strings are lowercased with German rules so that
        // matching ignores case. Candidates appearing in several lists are added once per list.
        if (candidates == null || candidates.isEmpty()) return;

        final String filter = constraint.toLowerCase(Locale.GERMAN);
        final String[] parts = filter.split(" ");

        int fullSize = candidates.size();
        candidateLoop:
        for (int i = 0; i < fullSize; i++) {
            final LocationModel candidate = candidates.get(i);
            final String s = candidate.getCompleteName().toLowerCase(Locale.GERMAN);
            // An empty filter matches every name. Otherwise, example: filter "berlin hbf" against
            // "Berlin Hauptbahnhof (Hbf)" fails the direct test, but both "berlin" and "hbf" occur
            // in the name, so it is kept.
            if (!s.contains(filter)) {  // if name does not directly contain the filter
                for (String part : parts) {  // split filter and check parts
                    if (!s.contains(part)) continue candidateLoop;  // try next name
                }
            }
            result.add(candidate);
        }
    }

    /**
     * Returns null when the view or its text is missing, which callers treat as "do nothing", and
     * "" before the first edit.
     */
    @Nullable
    private String getConstraint() {
        if (eosUiSearchField == null || eosUiSearchField.getText() == null) {
            return null;
        }
        return mTextChanged ? eosUiSearchField.getText().toString() : "";
    }

    private void onLocationListLoaded(@NonNull List<LocationModel> baseLocations) {
        // Stored in every mode, but only redrawn in local mode; in other modes the history is used
        // once the text returns to local mode.
        mHistoryCandidates = baseLocations;
        if (mMode == MODE_LOCAL) {
            refreshCurrentList();
        }
    }

    private void onSelectedItemClicked(LocationModel baseLocation, View view) {
        // Removes the chip, then rechecks the divider and the submit button against the smaller
        // selection. update() may resend the remote request and reloads the history, and the
        // adapter redraws its selection marks.
        selectedPanel.removeView(view);
        selectionConstrains.remove(baseLocation);
        updateSubmitButton();
        updateDivider();
        update();
        adapter.updateSelection(getConstraint());
    }

    private void postUpdate() {
        // stop running update and trigger new one
        stopRequest();
        final String constraint = getConstraint();
        if (constraint == null) {
            return;
        }
        int len = constraint.length();
        // Empty text resets both modes at once, so the full local list shows immediately.
        if (len <= 0) {  // empty text
            mMode = MODE_LOCAL;
            mNewMode = MODE_LOCAL;
        } else if (len >= REQUEST_MIN_LENGTH) {  // remote request
            mNewMode = MODE_REMOTE;
        } else {  // local list
            mNewMode = MODE_LOCAL;
            // Going from remote results back to one or two characters enters MODE_SHORT, which
            // keeps the remote list instead of switching to a local list.
            if (mMode == MODE_REMOTE) {
                mNewMode = MODE_SHORT;
                mMode = MODE_SHORT;
            }
        }
        // Schedules the debounced request (remote only), then redraws the list for the current
        // mMode.
        repostUpdateRunnable();
        refreshCurrentList();
    }

    private void refreshCurrentList() {
        final String constraint = getConstraint();
        if (constraint == null) {
            return;
        }

        switch (mMode) {
            case MODE_LOCAL:
                updateLocalCandidates(constraint);
                break;
            case MODE_REMOTE:
                updateRemoteCandidates();
                break;
            default: // nothing to do otherwise
        }
    }

    /**
     * Asks for updates at most every 10 s with no minimum distance. With a null looper, callbacks
     * come on the calling thread's looper. An IllegalArgumentException is only logged, and the
     * screen then works without a device location.
     */
    @SuppressLint("MissingPermission")
    private void registerMyLocationListener() {
        if (getActivity() == null) {
            return;
        }
        final LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        final Criteria locationCriteria = ViewTypeLocation.createLocationCriteria();
        if (locationManager != null) {
            try {
                locationManager.requestLocationUpdates(MYLOCATION_UPDATE_INTERVAL_MS, 0, locationCriteria, this, null);
            } catch (IllegalArgumentException e) {
                LogCat.stackTrace(TAG, "registerMyLocationListener", e);
            }
        }
    }

    /**
     * Any pending run is dropped first, so every call restarts the 500 ms wait; nothing is
     * scheduled unless the next mode is remote.
     */
    private void repostUpdateRunnable() {
        eosUiSearchField.removeCallbacks(mUpdateRunnable);
        if (mNewMode == MODE_REMOTE) {
            eosUiSearchField.postDelayed(mUpdateRunnable, REMOTE_UPDATE_DELAY);
        }
    }

    private void requestUpdate(String constraint) {
        LocationAutoCompleteRequest request;  // request
        // If the request cannot be built, the method returns before setLoading(true), so no
        // spinner is left running.
        try {
            request = LocationAutoCompleteRequest.create(getActivity(), mUrl, constraint);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        setLoading(true);
        mRequestTask = new RequestTask<>(new RequestTask.RequestCallback<List<LocationModel>>() {
            @Override
            public void onAuthRequired() {
                LogCat.e(TAG, "requestUpdate: onAuthRequired");
            }

            @Override
            public void onRequestResult(RequestResult<List<LocationModel>> result) {
                HttpResponseStatus status = result.getResponse().getHttpResponseStatus();
                // Only status 200 switches to remote mode. Any other status shows an error dialog
                // and tracks it, leaving the list and mMode unchanged.
                if (status.getStatusCode() == 200) {  // success
                    mMode = MODE_REMOTE;
                    mAutocompleteCandidates = result.getResult();
                    updateRemoteCandidates();
                } else {  // error
                    CustomErrorDialog.build(mActivity, status).show();
                    Tracking.getTracker().trackErrorEvent("global", CustomErrorDialog.getMessage(getActivity(), status, null).toString());
                }
                // Cleared before setLoading(false) so that setLoadingLocalCandidates no longer
                // sees a running task.
                mRequestTask = null;
                setLoading(false);
            }
        });
        mRequestTask.start(request, "LocationFragment");
    }

    /**
     * The list goes under RESULT_LOCATION with the RESULT_INTERMEDIATE code.
     */
    private void returnResult(ArrayList<LocationModel> locationArrayList) {  // deliver result to other fragment
        final Intent data = new Intent();
        data.putExtra(RESULT_LOCATION, locationArrayList);
        deliverResult(RESULT_INTERMEDIATE, data);
    }

    private void setLoading(boolean loading) {
        // Only starting hides the empty view; stopping leaves its visibility to the list updates.
        // The view model's loading LiveData drives the refresh spinner through the observer set in
        // onViewCreated.
        if (loading) {
            emptyView.setVisibility(View.GONE);
        }

        viewModel.isLoading(loading);
    }

    private void setLoadingIndicatorColor() {
        if (getContext() != null) {
            final TypedValue typedValue = new TypedValue();

            // Resolves the theme's primary color attribute so the refresh spinner matches the
            // theme.
            getContext().getTheme().resolveAttribute(MsThemeResources.eosUiColorPrimary, typedValue, true);
            int color = typedValue.data;
            mRefreshLayout.setColorSchemeColors(color);
        }
    }

    private void showHistoryItemDialog(LocationModel location) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(StringIds.eos_ms_dialog_location_delete_title);
        builder.setMessage(getString(StringIds.eos_ms_dialog_location_delete_message, location.getCompleteName()));
        builder.setNeutralButton(StringIds.eos_ms_dialog_cancel, null);
        // Deletes through the view model and also removes the entry from the in-memory history at
        // once, so the list redraws without waiting for a reload.
        builder.setPositiveButton(StringIds.eos_ms_dialog_delete, (dialogInterface, i) -> {
            viewModel.deleteLocation(location);
            mHistoryCandidates.remove(location);
            refreshCurrentList();
        });
        builder.show();
    }

    /**
     * Also clears the loading state, because a cancelled task never reaches its callback's
     * setLoading(false).
     */
    private void stopRequest() {  // stop pending request, if there is one
        if (mRequestTask != null) {
            mRequestTask.cancel(true);
            mRequestTask = null;
            setLoading(false);
        }
    }

    private void submitResult() {
        if (getActivity() == null) {
            return;
        }
        // Nothing happens below the minimum; for example, with min 2 and one pick the tap is
        // ignored. Otherwise the result is delivered before the fragment is popped, and then the
        // keyboard is hidden.
        if (selectionConstrains.selectedSize() >= selectionConstrains.getMin()) {
            returnResult(selectionConstrains.getSelection());
            popBackStackOrFinishActivity();
            final InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (mgr != null) {
                mgr.hideSoftInputFromWindow(eosUiSearchField.getWindowToken(), 0);
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void unregisterMyLocationListener() {
        if (getActivity() == null) {
            return;
        }
        final LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            // Called from onPause; onResume registers the listener again when it is allowed.
            locationManager.removeUpdates(this);
        }
    }

    /**
     * Runs from the debounce runnable, a swipe refresh and chip removal. A request starts only
     * when the next mode is remote, but the history is always reloaded, and the reload comes back
     * through onLocationListLoaded.
     */
    private void update() {

        if (mNewMode == MODE_REMOTE) {
            final String constraint = getConstraint();
            if (constraint != null) {
                requestUpdate(constraint);
            } else {
                LogCat.e(TAG, "update: no constraint.");
            }
        } else {
            LogCat.e(TAG, "update: invalid mode: " + mNewMode);
        }

        viewModel.loadLocations();
    }

    private void updateDivider() {
        // Visible only for a partial selection. Example: with min 2, one pick shows it, while zero
        // or two picks hide it.
        if (selectionConstrains.selectedSize() > 0 && selectionConstrains.selectedSize() < selectionConstrains.getMin()) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
    }

    private void updateLocalCandidates(String constraint) {
        final ArrayList<LocationModel> candidates = mCandidates;
        candidates.clear();
        // History entries come first, then host candidates, in their original order.
        addFiltered(candidates, constraint, mHistoryCandidates);
        addFiltered(candidates, constraint, mLocalCandidates);

        adapter.addAndSubmitList(candidates, constraint);

        if (!candidates.isEmpty()) {
            emptyView.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * With no remote result yet, the adapter gets an empty list. The empty view is only ever
     * hidden here, never shown.
     */
    private void updateRemoteCandidates() {
        final ArrayList<LocationModel> candidates = mCandidates;
        candidates.clear();
        if (mAutocompleteCandidates != null) {  // return remote candidates
            candidates.addAll(mAutocompleteCandidates);
        }

        adapter.addAndSubmitList(candidates, getConstraint());

        if (!candidates.isEmpty()) {
            emptyView.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * The panel is rebuilt from the selection each time. Chips appear only in multi-select use
     * (max above 1) or when more than one item is selected, and tapping a chip removes that item.
     */
    private void updateSelectionPanel() {
        if (getContext() != null) {
            selectedPanel.removeAllViews();
            if (selectionConstrains.selectedSize() > 1 || selectionConstrains.getMax() > 1) {
                for (LocationModel l : selectionConstrains.getSelection()) {
                    final EosUiListItem eosUiListItem = new EosUiListItem(getContext(), null, MsThemeResources.eosUiListItemLabelStyle);
                    eosUiListItem.setHeadlineText(l.getName());
                    eosUiListItem.setSubtitleText(l.getSubtitle());
                    eosUiListItem.setOnClickListener(view -> {
                        onSelectedItemClicked(l, view);
                    });
                    selectedPanel.addView(eosUiListItem);
                }
            }
        }
        updateDivider();
        updateSubmitButton();
    }

    private void updateSubmitButton() {
        // With a minimum of 0, the button is always visible.
        if (selectionConstrains.selectedSize() >= selectionConstrains.getMin()) {
            submitButton.setVisibility(View.VISIBLE);
        } else {
            submitButton.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    // TextWatcher
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // In single-select mode, typing drops the earlier pick, so a stale choice is never
        // submitted.
        mTextChanged = true;
        if (selectionConstrains.getMax() == 1) {
            selectionConstrains.clear();
        }

        postUpdate();
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach so the factory is set before onCreateView builds
        // the view model.
        MainComponentLocator.getMainComponent(context).inject(this);
        super.onAttach(context);
    }

    @Override
    public void onClick(LocationModel baseLocation, int position) {
        // Single-select replaces the pick and submits at once. Multi-select adds the item only if
        // there is space and it is not already chosen, and redraws the panel either way.
        if (selectionConstrains.getMax() == 1) {
            selectionConstrains.clear();
            selectionConstrains.add(baseLocation);
            submitResult();
        } else {
            if (selectionConstrains.hasSpace() &&
                    !selectionConstrains.getSelection().contains(baseLocation)) {
                selectionConstrains.add(baseLocation);
            }
            updateSelectionPanel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mUrl = getArguments().getString(ARG_URL);
            mTitle = getArguments().getCharSequence(ARG_TITLE);
        }
        // Falls back to the default headline when the argument holds no visible characters.
        if (!StringUtils.isGraphic(mTitle)) {
            mTitle = getText(StringIds.eos_ms_headline_location);
        }

        // resume values
        if (savedInstanceState != null) {
            // Min and max come back from saved state here; on a fresh start they come from
            // setMinSelection and setMaxSelection.
            mLocalCandidates = savedInstanceState.getParcelableArrayList(SAVED_LOCAL_CANDIDATES);
            mMyLocation = savedInstanceState.getParcelable(SAVED_MYLOCATION);
            myLocation.setLocation(savedInstanceState.getParcelable(SAVED_MYLOCATION));
            mTextChanged = savedInstanceState.getBoolean(SAVED_TEXT_CHANGED);
            mMode = savedInstanceState.getInt(SAVED_MODE);
            selectionConstrains.setMax(savedInstanceState.getInt(SAVED_MAX_SELECTION));
            selectionConstrains.setMin(savedInstanceState.getInt(SAVED_MIN_SELECTION));
            final ArrayList<LocationModel> selection = savedInstanceState.getParcelableArrayList(SAVED_SELECTION);
            selectionConstrains.clear();
            selectionConstrains.addAll(selection);
        } else {
            // On a fresh start, the arguments set by the four-argument constructor are required.
            final ArrayList<LocationModel> selection = getArguments().getParcelableArrayList(ARG_SELECTION);
            selectionConstrains.clear();
            selectionConstrains.addAll(selection);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // view model
        viewModel = new ViewModelProvider(this, viewModelFactoryProvider).get(LocationViewModel.class);

        final View v = inflater.inflate(LayoutIds.eos_ms_tickeos_fragment_location, container, false);

        eosUiSearchField = v.findViewById(IdResources.tickeos_location_input);
        eosUiSearchField.setHint(mTitle);

        mRefreshLayout = v.findViewById(IdResources.refreshLayout);
        mRefreshLayout.setOnRefreshListener(this);

        setLoadingIndicatorColor();

        selectedPanel = v.findViewById(IdResources.selectionPanel);
        divider = v.findViewById(IdResources.divider);
        submitButton = v.findViewById(IdResources.submitButton);
        submitButton.setOnClickListener(view -> {
            submitResult();
        });

        RecyclerView listView = v.findViewById(IdResources.tickeos_list_candidates);
        emptyView = v.findViewById(IdResources.tickeos_empty_view);
        adapter = new LocationAdapter(myLocation, this, this, selectionConstrains);
        listView.setAdapter(adapter);

        // initial value
        if (getArguments() != null) {
            final String value = getArguments().getString(ARG_VALUE);
            if (value != null) {
                // Set before the text watcher is attached, so it does not set mTextChanged and
                // does not act as a search.
                eosUiSearchField.setText(value);
            }
        }
        eosUiSearchField.getEditText().addTextChangedListener(this);

        // prepare suggestions
        postUpdate();

        return v;
    }

    @Override
    public void onDestroy() {
        // Cancels an unfinished request so its callback cannot touch the fragment after it is
        // destroyed.
        stopRequest();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Drops a pending debounced update so it cannot run against views that are gone.
        eosUiSearchField.removeCallbacks(mUpdateRunnable);
        super.onDestroyView();
    }

    // LocationListener
    @Override
    public void onLocationChanged(Location location) {
        setMyLocation(location);
    }

    @Override
    public boolean onLongClick(@NonNull LocationModel baseLocation) {
        // Returns true so the long press is consumed and the click handler does not also fire.
        showHistoryItemDialog(baseLocation);
        return true;
    }

    @Override
    public void onPause() {
        unregisterMyLocationListener();
        super.onPause();
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    // SwipeRefreshLayout.OnRefreshListener
    @Override
    public void onRefresh() {
        // start update, bypass changed text check or delay
        mNewMode = MODE_REMOTE;
        // Marking the text as changed makes getConstraint return the real text even before any
        // edit. The remote mode is forced regardless of length, and update() runs at once without
        // the debounce.
        mTextChanged = true;
        update();
    }

    @Override
    public void onResume() {
        super.onResume();

        // focus, for keyboard to popup
        EosViewUtils.setKeyboardFocus(eosUiSearchField);

        // activate text
        if (eosUiSearchField != null) {
            if (eosUiSearchField.getEditText().getText() != null) {
                final Editable editable = eosUiSearchField.getEditText().getText();
                Selection.setSelection(editable, 0, editable.length());
            }
        }

        // Reschedules a debounced request that was pending when the fragment paused, if the mode
        // is still remote.
        repostUpdateRunnable();

        // The device location is tracked only when the backend supports it, permission is granted
        // and the user setting, which defaults to true, is on.
        final boolean geolocationEnabled = SharedPrefs.readBoolean(getActivity(), MobileShopPrefKey.CHECKBOX_STATION_GEOLOCATION, true);
        if (BackendManager.getActiveBackend().hasFeatureGeolocationStation()
                && (getContext() != null && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                && geolocationEnabled) {
            registerMyLocationListener();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putParcelableArrayList(SAVED_LOCAL_CANDIDATES, mLocalCandidates);
        savedInstanceState.putParcelable(SAVED_MYLOCATION, mMyLocation);
        savedInstanceState.putParcelable(SAVED_MYLOCATION, myLocation.getLocation());
        savedInstanceState.putBoolean(SAVED_TEXT_CHANGED, mTextChanged);
        savedInstanceState.putInt(SAVED_MODE, mMode);
        savedInstanceState.putInt(SAVED_MAX_SELECTION, selectionConstrains.getMax());
        savedInstanceState.putInt(SAVED_MIN_SELECTION, selectionConstrains.getMin());
        savedInstanceState.putParcelableArrayList(SAVED_SELECTION, selectionConstrains.getSelection());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed. The
        // selection panel is drawn here because it needs the views from onCreateView.
        super.onViewCreated(view, savedInstanceState);

        // View model observers
        viewModel.getBaseLocations().observe(getViewLifecycleOwner(), this::onLocationListLoaded);

        viewModel.getLoading().observe(getViewLifecycleOwner(), mRefreshLayout::setRefreshing);

        viewModel.getError().observe(getViewLifecycleOwner(), e -> LogCat.e(TAG, e.toString()));

        updateSelectionPanel();
    }

    /**
     * Sets loading state for pending candidates lookup.
     */
    public void setLoadingLocalCandidates(boolean loading) {
        // The spinner stays on while a remote request runs, even if the host reports it is done.
        // Before the fragment is added, the flag is only stored and applied later in
        // setupNavigation.
        mExternalLoading = loading;
        if (isAdded()) {
            setLoading(mRequestTask != null || loading);
        }
    }

    /**
     * Not redrawn here; the next local refresh picks up the new list.
     */
    public void setLocalCandidates(ArrayList<LocationModel> localCandidates) {
        mLocalCandidates = localCandidates;
    }

    public void setMaxSelection(int max) {
        // Set by the host before showing the fragment; after recreation, onCreate restores it from
        // saved state.
        selectionConstrains.setMax(max);
    }

    public void setMinSelection(int min) {
        selectionConstrains.setMin(min);
    }

    public void setMyLocation(Location location) {
        // Observers such as the adapter are notified synchronously.
        myLocation.setLocation(location);
    }

    @Override
    protected void setupNavigation() {
        final NavigationViewController c = getNavigationController();
        // Hides the navigation bar, shows the title as headline and applies any host loading
        // state.
        c.hide();

        c.setHeadline(mTitle);
        setLoading(mExternalLoading);
    }

    /**
     * Wraps the device location so the adapter can observe changes. setChanged is required because
     * Observable.notifyObservers does nothing unless the changed flag is set; the constructor's
     * notification reaches no one, since no observer is registered yet.
     */
    public static class ObservableLocation extends Observable {

        private Location location;

        public ObservableLocation(Location location) {
            this.location = location;
            setChanged();
            notifyObservers();
            clearChanged();
        }

        public Location getLocation() {
            return location;
        }

        public void setLocation(Location location) {
            this.location = location;
            setChanged();
            notifyObservers();
            clearChanged();
        }
    }

    /**
     * Packs the arguments that onCreate (url, title, selection) and onCreateView (initial text)
     * read back.
     */
    public LocationFragment(String url, String value,
                            ArrayList<LocationModel> selection,
                            CharSequence headline) {
        final Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_VALUE, value);
        args.putParcelableArrayList(ARG_SELECTION, selection);
        args.putCharSequence(ARG_TITLE, headline);
        setArguments(args);
    }

}

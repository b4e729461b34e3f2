/*
 * Form field controller that lets a user pick one or more stations and can fill the field from the
 * device's position. The user chooses either through an external picker activity supplied by the
 * backend or through a LocationFragment dialog; both report back through onActivityResult.
 * requestLocation checks settings and permission, reads a last known fix, asks for a single update
 * and schedules a 30-second timeout. Each fix goes through handleLocationUpdate, which queries the
 * field's geo URL, sorts the returned stations by distance and may auto-select the first.
 * selectedLocations is the field's value: writeState writes it into requests, and onSaveState and
 * onRestoreState keep it across recreation, while loadingState drives the spinner on the list
 * item's icon.
 */
package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AlignmentSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiListItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import android.location.LocationRequest;

public class LocationViewType extends FormFieldController implements LocationListener {

    private static final String LOG_TAG = "ViewTypeLocation";

    /**
     * Request codes that let onActivityResult tell the LocationFragment dialog result (10) from
     * the external picker activity result (11).
     */
    private static final int CODE_LOCATION = 10;
    private static final int REQUEST_LOCATION = 11;

    /**
     * Current value of the field; null or empty counts as empty in isEmpty and writes nothing in
     * writeState.
     */
    public List<LocationModel> selectedLocations;

    /**
     * Stations from the last successful geo lookup, already sorted; once non-null, requestLocation
     * returns early, so the device is not located again while this is cached.
     */
    public List<LocationModel> nearestLocations = null;

    /**
     * Set when a permission prompt was started; lock passes it to requestLocation as
     * isUserInitiated, so after the first prompt later locks do not prompt again.
     */
    public boolean permissionRequested = false;

    /**
     * Either LOADING_IDLE or LOADING_ACTIVE; requestLocation does nothing unless it is idle.
     */
    public int loadingState = LOADING_IDLE;
    private static final int LOADING_IDLE = 0;
    private static final int LOADING_ACTIVE = 1;

    public EosUiListItemAdapter listItem;

    /**
     * The single in-flight geo lookup; handleLocationUpdate cancels and replaces it, and
     * stopLocationUpdates cancels it.
     */
    public LoadTask locationTask;

    /**
     * Most recent fix, handed to the dialog so it can show the user's position.
     */
    public Location lastLocation = null;

    /**
     * Posted 30 seconds after each requestLocation call that gets as far as locating; it removes
     * pending updates and resets the spinner, ending a lookup that never produced a fix.
     */
    public final Runnable retryRunnable = this::stopLocationUpdates;

    public LocationViewType(TicketView fieldManager) {
        super(fieldManager);

        // The validator at indexOfSpecialItem, if any, gets the location-specific message; the
        // count validator is always appended so min/max limits are checked too.
        ItemList2 validators = this.validators;
        int idx = validators.indexOfSpecialItem();
        if (idx >= 0) {
            Validator validator = validators.get(idx);
            validator.message = getContext2().getString(R.string.eos_ms_validator_location);
        }

        this.validators.add(new LocationCountValidator(this));
    }

    /**
     * Joins display names one per line, e.g. stations A and B give "A\nB"; a null or empty list
     * returns null so the field has no text.
     */
    public static String joinLocationNames(List<LocationModel> locations) {
        if (locations == null || locations.size() == 0) return null;

        int i = 0;
        StringBuilder sb = new StringBuilder();
        for (LocationModel location : locations) {
            if (i > 0) sb.append("\n");
            sb.append(location.getDisplayName());
            i++;
        }

        return sb.toString();
    }

    /**
     * Tries the JSON as a single location object first and wraps it in a one-element list; if that
     * throws ValidationException it retries as an array. A single-object parse yielding null
     * returns null without trying the list form, and a failing list parse is logged and also gives
     * null.
     */
    public static List<LocationModel> parseLocations(String input) {
        try {
            LocationModel model = JsonSupport.gson.fromJson(input, LocationModel.class);
            if (model != null) {
                return Collections.singletonList(model);
            }
            return null;
        }
        catch (ValidationException e) {
            // Not a single location, try parsing a list
        }

        try {
            return JsonSupport.gson.fromJson(input, LocationModel.listType);
        }
        catch (ValidationException e) {
            Logger2.warn(LOG_TAG, e.toString(), e);
            return null;
        }
    }

    /**
     * Empty when the base field is empty or no station is selected.
     */
    @Override
    public final boolean isEmpty(boolean includeStoredContent) {
        return super.isEmpty(includeStoredContent)
                || selectedLocations == null || selectedLocations.isEmpty();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CODE_LOCATION) {
            // Dialog result: RESULT_OK or code 1 both carry the chosen list under LOCATION_KEY,
            // which replaces the selection.
            if (resultCode == Activity.RESULT_OK || resultCode == 1) {
                ArrayList<LocationModel> locations = data.getParcelableArrayListExtra(LocationFragment.LOCATION_KEY);
                setSelectedLocations(locations);
            }
        }
        else if (requestCode == REQUEST_LOCATION) {
            // External picker result: on RESULT_OK the single returned location becomes the
            // selection, or the selection is cleared if none came back; any other result leaves
            // the selection alone.
            TrackingEvent.Result outcome;
            TicketLocation location = null;
            Throwable error = null;

            try {
                if (resultCode == Activity.RESULT_OK) {
                    location = data.getParcelableExtra("de.rendavia.mticket.TickeosLibrary.LOCATION");

                    if (location != null) {
                        LocationModel model = ProductFactory.fromLocation(location);
                        setSelectedLocations(Collections.singletonList(model));
                    }
                    else {
                        setSelectedLocations(null);
                    }
                }
            } catch (Throwable e) {
                // Remember the failure for the tracking event, then rethrow so the caller still
                // sees it.
                error = e;
                throw e;
            } finally {
                // The finally block reports a tracking event whether or not handling threw:
                // success for RESULT_OK, failure otherwise, with location still null unless it was
                // read from the result.
                if (resultCode == Activity.RESULT_OK) {
                    outcome = TrackingEvent.Result.RESULT_SUCCESS;
                }
                else {
                    outcome = TrackingEvent.Result.RESULT_FAIL;
                }

                com.google.gson.JsonObject productData = new com.google.gson.JsonObject();
                productData.addProperty("productData", TrackingEvent.GSON.toJson(location));
                TrackingEvent locationPickerEvent = new TrackingEvent(TrackingEvent.Kind.KIND_CALLBACK, "locationPicker",
                        productData,
                        outcome,
                        error);
                LibraryInternal.trackEvent(getContext2(), locationPickerEvent);
            }
        }
    }

    @Override
    public final InputFieldView createView(final LayoutInflater inflater, final BaseLayoutField layoutField) {
        final EosUiListItem view = new EosUiListItem(getContext2(), null,
                eos.uptrade.ui_components.R.attr.eosUiListItemIconLabelStyle);
        // listItem is created here with the field label as subtitle and the default choice text as
        // headline; setLoadingState dereferences it, so it must not run before this view exists.
        listItem = new EosUiListItemAdapter(view);
        listItem.setSubtitle(layoutField.getLabel());
        listItem.setHeadline(getContext2().getResources().getString(R.string.eos_ms_choice_default_value));
        listItem.setLeftIconRes(eos.uptrade.ui_components.R.drawable.eos_ui_ic_map_marked);

        // Reapplies the current loading state so a lookup that started before the view existed
        // shows its spinner.
        setLoadingState(loadingState);

        return listItem;
    }

    @Override
    public final void onInitialize() {
        // Any leftover update request or lookup is dropped when the field initialises.
        stopLocationUpdates();
    }

    @Override
    public final void lock() {
        // Locking starts a background lookup; permissionRequested is passed as isUserInitiated, so
        // the permission prompt is only attempted while it is still false.
        locked = true;
        requestLocation(permissionRequested);
    }

    @Override
    public final void onAction(InputFieldView view) {
        // Use the backend's own location picker, if one is configured
        if (BackendRegistry.getCurrentBackend().hasExternalStationInterface()) {
            // The picker intent is read from the library's default arguments under a key ending in
            // the current backend's identifier; a copy gets the extras so the stored intent is
            // left as it was.
            Intent defaultLocationPicker = LibraryInternal.defaultArgs.getParcelable("de.rendavia.mticket.TickeosLibrary.LOCATIONPICKER." + BackendRegistry.getCurrentBackend().getIdentifier());

            if (defaultLocationPicker != null) {
                Intent locationPicker = new Intent(defaultLocationPicker);
                locationPicker.putExtra("de.rendavia.mticket.TickeosLibrary.BACKEND", BackendRegistry.getCurrentBackend().getIdentifier());

                // The first selected station is passed as pre-selection, with coordinates only
                // when the model has them.
                if (selectedLocations != null && selectedLocations.size() > 0) {
                    LocationModel selectedModel = selectedLocations.get(0);
                    TicketLocation preSelectedlocation = new TicketLocation();

                    preSelectedlocation.id = selectedModel.getId();
                    preSelectedlocation.code = selectedModel.getCode();
                    preSelectedlocation.city = selectedModel.getCity();
                    preSelectedlocation.street = selectedModel.getStreet();

                    if (selectedModel.hasLocation()) {
                        Location l = new Location("mobileshop");
                        l.setLatitude(selectedModel.getLatitude());
                        l.setLongitude(selectedModel.getLongitude());
                        preSelectedlocation.location = l;
                    }
                    else {
                        preSelectedlocation.location = null;
                    }

                    locationPicker.putExtra("de.rendavia.mticket.TickeosLibrary.LOCATION", preSelectedlocation);
                }

                // If no activity can handle the picker, the warning is logged and the code falls
                // through to the built-in dialog.
                try {
                    startActivityForResult(locationPicker, REQUEST_LOCATION);
                    return;
                } catch (ActivityNotFoundException ex) {
                    Logger2.warn(LOG_TAG, ex.toString(), ex);
                }
            }
        }

        // start the location picker dialog
        String text = null;
        // The dialog's search text starts as the display name of the last selected station;
        // selected is a new list, so the dialog works on its own copy of the selection.
        if (selectedLocations != null && selectedLocations.size() > 0) {
            text = selectedLocations.get(selectedLocations.size() - 1).getDisplayName();
        }

        ArrayList<LocationModel> selected = null;
        if (selectedLocations != null) {
            selected = new ArrayList<>(selectedLocations);
        }

        TicketView fm = this.fieldManager;
        // The field content's value is the search URL, formatted when present; a null value
        // becomes an empty string.
        String url = fm.field.parseContent().getValue();
        if (url != null) {
            url = UriHelper.formatUrl(fm.field.parseContent().getValue());
        }
        else {
            url = "";
        }
        String label = fm.field.getLabel();

        final LocationFragment locationDialog = new LocationFragment(url, text, selected, label);
        // Only the via field applies min/max selection limits from the field content; other fields
        // keep the dialog's defaults.
        if ("via".equals(fm.field.getName())) {
            Integer maxSelectableLocations = fm.field.parseContent().getMax();
            SelectionState limits = locationDialog.selectionState;
            if (maxSelectableLocations != null) limits.maxSelection = maxSelectableLocations;
            Integer minSelectableLocations = fm.field.parseContent().getMin();
            if (minSelectableLocations != null) limits.minSelection = minSelectableLocations;
        }

        // The dialog inherits the current spinner state and the last fix so an ongoing lookup
        // shows in it.
        boolean loading = loadingState == LOADING_ACTIVE;
        locationDialog.loading = loading;
        if (locationDialog.isAdded()) {
            locationDialog.setLoading(locationDialog.loadTask != null || loading);
        }
        locationDialog.locationObservable.setLocation(lastLocation);

        // Results come back through the host fragment with CODE_LOCATION and end up in
        // onActivityResult above.
        locationDialog.setTargetFragment(fm.layoutBlock.getFragment(), CODE_LOCATION);

        // Cached nearby stations are offered as local candidates without a new lookup.
        if (nearestLocations != null) {
            locationDialog.localCandidates = new ArrayList<>(nearestLocations);
        }
        // This tag must match the one built in findLocationFragment, or later location updates
        // will not reach the open dialog.
        showDialog(locationDialog, "field:" + fm.layoutBlock.getModel().getProductIdentifier() + "/" + fm.field.getRequestBlock() + "/" + fm.field.getName() + "/LOCATION");
    }

    @Override
    public final void writeState(com.google.gson.JsonObject request, boolean isLastBlock, boolean isRestrictedRequest) {
        // Nothing is written when no station is selected; the via field sends the whole list, any
        // other field only the first station.
        if (selectedLocations != null && selectedLocations.size() > 0) {
            if (getFieldName().equals("via")) {
                saveRequestBlock(request, JsonSupport.gson.toJsonTree(selectedLocations));
            }
            else {
                saveRequestBlock(request, JsonSupport.gson.toJsonTree(selectedLocations.get(0)));
            }
        }
    }

    @Override
    public final void onRestoreState(Bundle state) {
        // Both values use keys scoped to this class via buildKey; a missing list in the bundle
        // keeps the current selection.
        permissionRequested = state.getBoolean(buildKey(LocationViewType.class, KEY_REQUESTED_PERMISSION));

        ArrayList<LocationModel> locations = state.getParcelableArrayList(buildKey(LocationViewType.class,
                KEY_SELECTED_LOCATION));
        if (locations != null) {
            selectedLocations = locations;
        }
    }

    private static final String KEY_REQUESTED_PERMISSION = "REQ_PERMISSION";
    private static final String KEY_SELECTED_LOCATION = "LOCATIONS";

    @Override
    public final void onSaveState(Bundle state) {
        // The selection is copied into an ArrayList for putParcelableArrayList; a null selection
        // is not written at all.
        state.putBoolean(buildKey(LocationViewType.class, KEY_REQUESTED_PERMISSION), permissionRequested);

        if (selectedLocations != null) {
            state.putParcelableArrayList(buildKey(LocationViewType.class, KEY_SELECTED_LOCATION),
                    new ArrayList<>(selectedLocations));
        }
    }

    @Override
    public final void applyInput(String value) {
        // A null value or an empty JSON object leaves the selection unchanged; the loading state
        // is refreshed in every case so the icon reflects the current value.
        if (value != null && !value.equals("{}")) {
            try {
                selectedLocations = parseLocations(value);
            }
            catch (ValidationException e) {
                Logger2.warn(LOG_TAG, e.toString(), e);
                selectedLocations = null;
            }

            applyInputValue(joinLocationNames(selectedLocations), true);
        }
        setLoadingState(loadingState);
    }

    @Override
    public final void applyToView(InputFieldView view, String value, int requestReason) {
        // For request reason 1 with no value, the default choice text is shown instead of a blank.
        if (requestReason == 1 && value == null) {
            super.applyToView(view, getContext2().getResources().getString(R.string.eos_ms_choice_default_value), requestReason);
        }
        else {
            super.applyToView(view, value, requestReason);
        }
    }

    @Override
    public final void onLocationChanged(Location location) {
        // Each fix from the LocationManager is stored, forwarded to an open dialog and then
        // processed with auto-selection on.
        lastLocation = location;

        final LocationFragment f = (LocationFragment) findLocationFragment();
        if (f != null) f.locationObservable.setLocation(location);

        handleLocationUpdate(location, true);
    }

    /**
     * Provider and status changes are ignored; only new fixes are acted on.
     */
    @Override
    public final void onProviderDisabled(String provider) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * Finds the open location dialog by tag through the activity's fragment navigator; returns
     * null when there is no host fragment, no navigator or no such fragment, so callers must check
     * for null.
     */
    public final androidx.fragment.app.Fragment findLocationFragment() {
        TicketView fm = this.fieldManager;
        BaseFragment hostFragment = fm.layoutBlock.getFragment();

        if (hostFragment == null) {
            return null;
        }

        FragmentNavigator navigator = hostFragment.mActivity.getFragmentNavigator();
        if (navigator == null) {
            return null;
        }

        final String fragmentTag = "field:" + fm.layoutBlock.getModel().getProductIdentifier() + "/" + fm.field.getRequestBlock() + "/"
                + fm.field.getName() + "/LOCATION";
        return navigator.fragmentManager.findFragmentByTag(fragmentTag);
    }

    @Override
    public final void applyValue(String value) {
        // Sets the text and the selection from stored JSON; JSON that parses to nothing gives a
        // null list and therefore null text.
        List<LocationModel> locations = parseLocations(value);

        setValueInternal(joinLocationNames(locations), true);
        selectedLocations = locations;
    }

    /**
     * Looks up the stations near the given location and sorts them by distance.
     *
     * @param location   Location.
     * @param autoSelect Whether the first location returned should be auto-selected
     */
    public final void handleLocationUpdate(Location location, final boolean autoSelect) {
        this.lastLocation = location;

        final LocationFragment f = (LocationFragment) findLocationFragment();
        if (f != null) f.locationObservable.setLocation(location);

        // The spinner turns on before the geo URL check; each early return below sets it back to
        // idle.
        setLoadingState(LOADING_ACTIVE);

        TicketView fm = this.fieldManager;
        if (fm.field.parseContent().getGeoUrl() == null) {
            Logger2.log(LOG_TAG, "handleMyLocationUpdate: geo_url == null");
            setLoadingState(LOADING_IDLE);
            return;
        }

        final LocationRequest2 request;
        try {
            // The geo URL is formatted and built into a request together with the fix; any failure
            // while building it is logged and abandons the lookup.
            final String geoUrl = fm.field.parseContent().getGeoUrl() == null ? ""
                    : UriHelper.formatUrl(fm.field.parseContent().getGeoUrl());

            request = LocationRequest2.create(getContext2(), geoUrl, location);
        }
        catch (Exception ex) {
            Logger2.error(LOG_TAG, "handleMyLocationUpdate", ex);
            setLoadingState(LOADING_IDLE);
            return;
        }

        final LoadTask.LoadOnDone<List<LocationModel>> callback = new LoadTask.LoadOnDone<List<LocationModel>>() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onResult(ApiResponse2<List<LocationModel>> response) {
                // With autoSelect off the spinner stays on, because a live fix was requested and
                // its own lookup turns it off.
                if (autoSelect) {
                    setLoadingState(LOADING_IDLE);
                }

                // A missing response, a non-200 status or an empty body returns here and leaves
                // nearestLocations unchanged.
                if (response.rawResponse == null || response.rawResponse.status.getStatusCode() != 200) {
                    return;
                }

                final List<LocationModel> models = response.body;
                if (models == null || models.isEmpty()) {
                    return;
                }

                double lat = location.getLatitude();
                double lng = location.getLongitude();

                List<LocationModel> sortedModels;
                // A single result needs no sorting and is just copied.
                if (models.size() <= 1) {
                    sortedModels = new ArrayList<>(models);
                }
                else {
                    // Distances in metres from the fix to each station come from
                    // Location.distanceBetween, reusing a one-element array for each result.
                    double[] distances = new double[models.size()];
                    float[] tmp = new float[1];
                    for (int i = 0, len = distances.length; i < len; i++) {
                        LocationModel ll = models.get(i);
                        Location.distanceBetween(lat, lng, ll.getLatitude(), ll.getLongitude(), tmp);
                        distances[i] = tmp[0];
                    }

                    // Indexes are sorted by the comparator built over distances, so each model
                    // keeps its link to distances[i]. For example, with distances [500, 120, 900],
                    // ascending order gives indexes [1, 0, 2] and stations 1, 0, 2.
                    Integer[] indexMapping = new Integer[models.size()];
                    for (int i = 0, len = indexMapping.length; i < len; i++) {
                        indexMapping[i] = i;
                    }

                    Arrays.sort(indexMapping, new DistanceComparator(distances));

                    List<LocationModel> tmpModels = new ArrayList<>(models.size());
                    for (int i = 0, len = indexMapping.length; i < len; i++) {
                        tmpModels.add(models.get(indexMapping[i]));
                    }
                    sortedModels = tmpModels;
                }

                // The first sorted station is selected only with autoSelect on and while the field
                // has no value, so an existing choice stays; any error shown on the view is
                // cleared.
                if (autoSelect && !hasValue()) {
                    setSelectedLocations(Collections.singletonList(sortedModels.get(0)));

                    SpannableStringBuilder sb = new SpannableStringBuilder();
                    sb.append("  ");
                    sb.append(getContext2().getString(R.string.eos_ms_tickeos_location_auto_set));
                    final ImageSpan imgSpan = new ImageSpan(getContext2(), R.drawable.eos_ms_tickeos_ic_action_place);
                    sb.setSpan(imgSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sb.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE),
                            0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    if (view != null) {
                        view.clearError();
                    }
                }

                // Caching the sorted list here makes later requestLocation calls return early.
                nearestLocations = sortedModels;

                TicketView fm = fieldManager;
                // When the field content has a search URL, an open dialog gets the sorted stations
                // and stops loading unless its own search task is running.
                if (fm.field.parseContent().getValue() != null) {
                    LocationFragment locationFragment = (LocationFragment) findLocationFragment();
                    if (locationFragment != null) {
                        locationFragment.localCandidates = new ArrayList<>(sortedModels);
                        locationFragment.loading = false;
                        if (locationFragment.isAdded()) {
                            locationFragment.setLoading(locationFragment.loadTask != null);
                        }
                    }
                }
            }
        };

        // Any earlier lookup is cancelled first so locationTask only holds the latest one.
        if (this.locationTask != null) {
            locationTask.cancel(true);
            this.locationTask = null;
        }

        this.locationTask = new LoadTask<>(callback);
        this.locationTask.execute(request, LOG_TAG);
    }

    /**
     * Request a location update. Asynchronously calls {@link #onLocationChanged(Location)} when
     * new information is available.
     */
    public final void requestLocation(final boolean isUserInitiated) {
        final Context c = getContext2();

        // Location is skipped and updates stopped when the station geolocation preference is off
        // (it defaults to on), the backend has no station locator or the field has no geo URL.
        if (!PreferencesHelper.getBoolean2(c, PreferenceKey.CHECKBOX_STATION_GEOLOCATION, true)
                || !BackendRegistry.getCurrentBackend().hasStationLocator()) {
            stopLocationUpdates();
            return;
        }

        final TicketView fm = this.fieldManager;
        if (fm.field.parseContent().getGeoUrl() == null) {
            stopLocationUpdates();
            return;
        }

        if (loadingState != LOADING_IDLE || this.nearestLocations != null) {
            // A lookup is running or the nearby stations are already known
            return;
        }

        final int permissionState = androidx.core.content.ContextCompat.checkSelfPermission(getContext2(), Manifest.permission.ACCESS_FINE_LOCATION);
        final boolean hasPermission = permissionState == PackageManager.PERMISSION_GRANTED;

        // Without fine location permission nothing is located. The prompt is only started for a
        // call that is not user-initiated on a changeable field: the rationale dialog when the
        // system says one should be shown, otherwise a runtime request queued on the fragment.
        if (!hasPermission) {
            if (!isUserInitiated && isChangeable()) {
                permissionRequested = true;

                final BaseFragment fragment = fm.fragment;
                final boolean hasRequest = fragment.getHost() != null
                        && fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
                if (hasRequest) {
                    showPermissionDialog(false);
                }
                else {
                    fragment.addPermissionRequest(Manifest.permission.ACCESS_FINE_LOCATION);
                }
            }
            stopLocationUpdates();
            return;
        }

        Context c2 = getContext2();
        // The user has not yet decided on the station geolocation setting
        boolean notYetDecided = !ServiceLocator.get(c2).getSharedPreferences().contains("tickeos_stgeo");
        // A user-initiated call records consent by turning the preference on; otherwise the
        // consent dialog is shown and locating waits for the user's answer.
        if (notYetDecided && isUserInitiated) {
            PreferencesHelper.putBoolean3(getContext2(), PreferenceKey.CHECKBOX_STATION_GEOLOCATION, true);
        }
        else if (notYetDecided) {
            showPermissionDialog(true);
            return;
        }

        // Clears any previous listener and task before registering a new one.
        stopLocationUpdates();

        Location location = null;

        final PackageManager pm = getContext2().getPackageManager();
        final String pkg = getContext2().getPackageName();
        final boolean hasFinePermission = pm.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, pkg) == PackageManager.PERMISSION_GRANTED;
        final boolean hasCoarsePermission = pm.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, pkg) == PackageManager.PERMISSION_GRANTED;

        final LocationManager lm = (LocationManager) getContext2().getSystemService(Context.LOCATION_SERVICE);
        // A last known fix is taken from GPS, then network, then passive, each only when the
        // matching permission is held, so a result can appear at once.
        if (hasFinePermission) {
            location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }

        if (location == null && (hasFinePermission || hasCoarsePermission)) {
            location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }

        if (location == null && hasFinePermission) {
            location = lm.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        }

        boolean requested = false;

        // A single update is requested only if a provider matching medium accuracy is enabled;
        // success turns the spinner on and marks requested.
        final Criteria locationCriteria = new Criteria();
        locationCriteria.setHorizontalAccuracy(Criteria.ACCURACY_MEDIUM);
        final List<String> providers = lm.getProviders(locationCriteria, true);
        if (providers != null) {
            // Accept any provider, but check manually if they are enabled.
            boolean enabled = false;
            for (String provider : providers) {
                if (lm.isProviderEnabled(provider)) {
                    enabled = true;
                    break;
                }
            }
            if (enabled) {
                try {
                    lm.requestSingleUpdate(locationCriteria, this, null);
                    setLoadingState(LOADING_ACTIVE);
                    requested = true;
                }
                catch (IllegalArgumentException e) {
                    Logger2.error(LOG_TAG, "requestLocation", e);
                }
            }
        }

        // When a live update is pending, the cached fix is looked up without auto-selection and
        // the choice is left to the fresher fix; otherwise the cached fix may auto-select.
        if (location != null) {
            handleLocationUpdate(location, !requested);
        }

        // Removing before posting keeps a single 30-second deadline, measured from the latest
        // call.
        final View view = this.view.getView();
        view.removeCallbacks(retryRunnable);
        view.postDelayed(retryRunnable, 30 * 1000L);
    }

    public final void setLoadingState(int loadingState) {
        this.loadingState = loadingState;
        // The spinner shows only while a lookup is active and the field has no value; e.g. ACTIVE
        // with a station already picked shows no spinner.
        boolean loading = loadingState == LOADING_ACTIVE && !this.hasValue();
        EosUiListItem item = listItem.listItem;
        if (item.getLeftIconView() != null) {
            item.getLeftIconView().setLoading(loading);
        }
    }

    /**
     * Updates the list, the displayed text and the spinner together; null clears the text through
     * joinLocationNames.
     */
    public final void setSelectedLocations(List<LocationModel> locations) {
        this.selectedLocations = locations;
        this.setValueInternal(joinLocationNames(locations), true);
        setLoadingState(loadingState);
    }

    public class LocationCountValidator extends Validator {

        public LocationCountValidator(FormFieldController controller) {
            super(controller, null);
        }

        @Override
        public final boolean validate(FormFieldController controller, boolean userInteraction) {
            // A null selection counts as 0, and min is checked before max: with min 1 and nothing
            // selected, validation fails with the min message showing 0.
            int size = selectedLocations == null ? 0 : selectedLocations.size();
            Integer minCount = fieldManager.field.parseContent().getMin();
            if (minCount != null && size < minCount) {
                message = getContext2().getString(R.string.eos_ms_tickeos_validator_locationcount_min,
                        String.valueOf(size));
                return false;
            }
            Integer maxCount = fieldManager.field.parseContent().getMax();
            if (maxCount != null && size > maxCount) {
                message = getContext2().getString(R.string.eos_ms_tickeos_validator_locationcount_max,
                        String.valueOf(size));
                return false;
            }
            return true;
        }
    }

    public final void stopLocationUpdates() {
        // removeUpdates is only called when fine or coarse permission is held; the task is
        // cancelled and the spinner reset regardless.
        final PackageManager pm = getContext2().getPackageManager();
        final String pkg = getContext2().getPackageName();
        final boolean hasFinePermission = pm.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, pkg) == PackageManager.PERMISSION_GRANTED;
        final boolean hasCoarsePermission = pm.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, pkg) == PackageManager.PERMISSION_GRANTED;

        if (hasFinePermission || hasCoarsePermission) {
            ((LocationManager) getContext2().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
        }

        if (this.locationTask != null) {
            locationTask.cancel(true);
            this.locationTask = null;
        }

        setLoadingState(LOADING_IDLE);
    }

    public final void showPermissionDialog(boolean isPermanent) {
        // Permanent mode passes 1 to the listener and leaves out the settings button, leaving two
        // buttons; otherwise all three are shown.
        PermissionDialogListener listener = new PermissionDialogListener(isPermanent ? 1 : 0, this, null);

        EosAlertDialogBuilder builder = DialogBuilderFactory.create(getContext2(),
                R.string.eos_ms_tickeos_title_permission_required_findlocationstation,
                R.string.eos_ms_tickeos_msg_permission_required_findlocationstation);
        builder.setPositiveButton(R.string.eos_ms_dialog_cancel, listener);
        builder.setNeutralButton(R.string.eos_ms_dialog_set, listener);
        if (!isPermanent) {
            builder.setNegativeButton(R.string.eos_ms_dialog_settings, listener);
        }
        builder.show();
    }

}

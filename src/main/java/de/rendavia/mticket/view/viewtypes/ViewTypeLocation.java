/*
 * A form field for choosing one or more locations, either through an in-app LocationFragment or an
 * external picker activity, which can also pre-fill itself from the device position. On resume and
 * on each view update, maybeEnableLocationRequest checks a preference, a backend feature, the
 * geo_url content key and the permission before requestLocation reads a cached fix and asks for
 * one live update. Each fix goes to handleMyLocationUpdate, which sends a GeoLocationRequest and
 * sorts the answers by distance; the nearest can fill an empty field, and all become local
 * candidates for the search fragment. The chosen locations in mLocations drive the shown text, the
 * request JSON, the saved state and the min/max validator, while mLocatingState drives the
 * progress indicator.
 */
package de.rendavia.mticket.view.viewtypes;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AlignmentSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.EosFragmentManager;
import app.core.ProductFactory;
import app.core.TicketLocation;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.buyticket.product.PermissionRequiredDialog;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LocationManagerUtils;
import de.rendavia.mticket.common.LocationUtils;
import de.rendavia.mticket.common.LogCat;
import app.core.UriHelper;
import de.rendavia.mticket.fragment.location.LocationFragment;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import app.core.LocationModel;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.peer.invocation.ProductInvocationEvent;
import de.rendavia.mticket.request.location.GeoLocationRequest;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolderListItem;
import de.rendavia.mticket.view.validator.RequiredValidator;
import de.rendavia.mticket.view.validator.Validator;

import eos.MsThemeResources;
import eos.DrawableIds;
import eos.StringIds;
import eos.uptrade.ui_components.EosUiListItem;
import eos.RequestTask;
import eos.RequestResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A {@link ViewType} for selecting locations
 */
public class ViewTypeLocation extends ViewType implements LocationListener {
    /**
     * Used as the log tag and as the tag for geo request tasks.
     */
    private static final String TAG = "ViewTypeLocation";

    /**
     * Request codes that onActivityResult tells apart: 10 for the result of the in-app
     * LocationFragment, 11 for the external picker activity.
     */
    private static final int REQUEST_LOCATION = 10;
    private static final int REQUEST_LOCATION_PICKER = 11;

    /**
     * Tail of the fragment tag; showLocationFragment and getFragmentByTail build the same tag, so
     * a running fragment can be found again for updates.
     */
    private static final String TAIL_LOCATION = "LOCATION";

    /**
     * Keys read from the model content; without geo_url no geolocation is attempted, and
     * autocomplete_url is handed to the search fragment.
     */
    private static final String GEO_URL = "geo_url";
    private static final String AUTOCOMPLETE_URL = "autocomplete_url";

    // states
    private static final String KEY_REQUESTED_PERMISSION = "REQ_PERMISSION";
    /**
     * Bundle keys; getStateTag scopes them to this class.
     */
    private static final String KEY_LOCATIONS = "LOCATIONS";

    /**
     * Delay after which the posted timeout runnable calls stopLocationRequest.
     */
    private static final int LOCATION_TIMEOUT_MS = 30000; /* 30s */

    /**
     * Only these two states exist; LOCATE_LOCATING shows progress only while the field has no
     * value.
     */
    private static final int LOCATE_NONE = 0;
    private static final int LOCATE_LOCATING = 1;

    /**
     * Set once this field has prompted for the permission; onResume and updateView then pass it
     * on, so checkLocationPermission gets noPrompt true and does not prompt again, and an unset
     * preference is saved as enabled instead of showing the opt-in dialog.
     */
    private boolean mRequestedPermission;
    private EosUiViewHolderListItem mViewHolder;
    /**
     * The geo request in flight; it is cancelled before a new one starts and in
     * stopLocationRequest.
     */
    private AsyncTask<?, ?, ?> mLocationRequestTask;
    /**
     * Latest fix, also handed to a LocationFragment when it is created.
     */
    private Location mMyLocation;
    /**
     * Stays null until a geo request succeeds; maybeEnableLocationRequest only starts locating
     * while it is null, so a successful lookup ends further location requests.
     */
    private List<LocationModel> mGeoResults = null;
    /**
     * Selected locations; null or empty means the field has no value.
     */
    private List<LocationModel> mLocations;
    private int mLocatingState;
    /**
     * Created once so the same instance is posted by requestLocation and removed by
     * stopLocationRequest.
     */
    private Runnable mLocationTimeoutRunnable;

    /**
     * Creates a new ViewTypeLocation.
     * @param manager the {@link LayoutFieldManager}
     */
    public ViewTypeLocation(LayoutFieldManager manager) {
        super(manager);

        mRequestedPermission = false;
        mLocatingState = LOCATE_NONE;
        mMyLocation = null;
        mLocationTimeoutRunnable = this::stopLocationRequest;

        // Replaces the required-validator text with a location-specific one, then adds a count
        // check against the content's min and max.
        changeValidatorMessage();
        getValidators().add(new LocationCountValidator(this));
    }

    private void changeValidatorMessage() {
        // The lookup gives a negative index when no RequiredValidator is registered, so the
        // message is only changed when one exists.
        int validatorIndex = getValidators().getValidatorIndexByClass(RequiredValidator.class);
        if (validatorIndex >= 0) {
            getValidators().get(validatorIndex).setErrorMessage(getContext().getString(StringIds.eos_ms_validator_location));
        }
    }

    /**
     * Returns whether fine location is granted; if not and prompting is allowed, it marks the
     * request and either shows the rationale dialog or leaves the permission request to the block.
     */
    private boolean checkLocationPermission(boolean noPrompt) {
        boolean success = (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);

        if (!success && !noPrompt) {
            mRequestedPermission = true;
            if (getFragment().shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                // With setupGeolocation false, the dialog's positive button forwards the
                // permission request to the block and a settings button is added.
                showLocationPermissionDialog(false);
            } else {
                // we have to notify block, and they should request needed permissions
                getFragment().notifyFieldPermissionRequired(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }
        return success;
    }

    /**
     * @return returns a Criteria for determining the providers for current location
     */
    public static Criteria createLocationCriteria() {
        Criteria criteria = new Criteria();
        // Coarse accuracy widens the set of providers that requestLocation finds and may use for
        // its single update.
        criteria.setHorizontalAccuracy(Criteria.ACCURACY_COARSE);
        return criteria;
    }

    /**
     * @param locations the locations
     * @return formatted string containing all locations
     */
    private String formatLocations(List<LocationModel> locations) {
        // Null or empty input gives null, which clears the shown value; locations named A and B
        // give "A\nB".
        if (locations != null && locations.size() > 0) {
            StringBuilder builder = new StringBuilder();
            int i = 0;
            for (LocationModel loc : locations) {
                if (i > 0) builder.append("\n");
                builder.append(loc.getCompleteName());
                ++i;
            }
            return builder.toString();
        }
        return null;
    }

    private String getAutoCompleteUrl() {
        // Returns an empty string when the content has no autocomplete_url.
        if (hasContentKey(AUTOCOMPLETE_URL)) {
            return UriHelper.formatUrl(getModel().getContent().get(AUTOCOMPLETE_URL).getAsString());
        }
        return "";
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T getFragmentByTail(String name) {
        // Returns null when the block has no fragment or fragment manager, and callers then skip
        // the update.
        BaseFragment fragment = getLayoutFieldManager().getBlock().getFragment();
        if (fragment == null) return null;
        EosFragmentManager fm = fragment.getEosFragmentManager();
        if (fm == null) return null;
        // Unchecked cast: the caller must ask for the type that was started under this tag.
        return (T) fm.getFragment(getFragmentTag(name));
    }

    private String getFragmentTag(String name) {
        // Product, request block and field name in the tag keep fragments of different fields
        // apart, e.g. "field:<product>/<block>/<name>/LOCATION".
        return "field:" + getProductIdentifier() + "/" + getModel().getRequestBlock() + "/" + getModel().getName() + "/" + name;
    }

    private String getGeoUrl() {
        if (hasContentKey(GEO_URL)) {
            return UriHelper.formatUrl(getModel().getContent().get(GEO_URL).getAsString());
        }
        return "";
    }

    private String getStateTag(String name) {
        return getStateTag(ViewTypeLocation.class, name);
    }

    private boolean hasContentKey(String key) {
        return getModel().getContent().has(key);
    }

    /**
     * Looks up locations near a fix; isCurrent marks a live fix, while false marks a cached fix
     * sent while a live update is still pending.
     */
    private void handleMyLocationUpdate(final Location location, final boolean isCurrent) {
        setMyLocation(location);

        // Progress is switched on first, and each early return below switches it off again.
        setLocatingState(LOCATE_LOCATING);

        if (!getModel().getContent().has(GEO_URL)) {
            LogCat.e(TAG, "handleMyLocationUpdate: " + GEO_URL + " == null");
            setLocatingState(LOCATE_NONE);
            return;
        }

        GeoLocationRequest request;
        // If the request cannot be built, the error is logged and nothing is sent.
        try {
            request = GeoLocationRequest.create(getContext(), getGeoUrl(), location);
        } catch (Exception e) {
            LogCat.stackTrace("ViewTypeLocation", "handleMyLocationUpdate", e);
            setLocatingState(LOCATE_NONE);
            return;
        }

        RequestTask.RequestCallback<List<LocationModel>> callback = new RequestTask.RequestCallback<List<LocationModel>>() {
            @Override
            public void onRequestResult(RequestResult<List<LocationModel>> result) {
                // Only a live fix ends the locating state; for a cached fix the progress stays
                // until the live fix's lookup or the timeout.
                if (isCurrent) {
                    setLocatingState(LOCATE_NONE);
                }

                // Only an HTTP 200 with a non-empty list is used; any other answer leaves the
                // value and the candidates as they are.
                if (result.getResponse() != null
                        && result.getResponse().getHttpResponseStatus().getStatusCode() == 200) {
                    List<LocationModel> geo = result.getResult();
                    if (geo != null && !geo.isEmpty()) {
                        // Sorted nearest first, so index 0 is the closest location to this fix.
                        final List<LocationModel> endpoints = LocationUtils.getSortedPointsByDistanceTo(geo, location);

                        // Auto-fill happens only for a live fix and only when the user has not
                        // already set a value.
                        if (isCurrent && !hasValue()) {
                            setValueLocations(Collections.singletonList(endpoints.get(0)));
                            // The message starts with two spaces: the ImageSpan over index 0 to 1
                            // turns the first into the place icon, the second separates it from
                            // the text.
                            SpannableStringBuilder message = new SpannableStringBuilder();
                            message.append("  ").append(getContext().getString(StringIds.eos_ms_tickeos_location_auto_set));
                            message.setSpan(new ImageSpan(getContext(), DrawableIds.eos_ms_tickeos_ic_action_place), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            message.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            setCorrectionMessage(message);
                        }

                        // Candidates are stored for cached and live fixes alike.
                        setGeoResults(endpoints);
                    }
                }
            }
            @Override
            public void onAuthRequired() {
                // do nothing
            }
        };

        // Only one geo request is tracked; an older one is cancelled before the new task starts.
        if (mLocationRequestTask != null) {
            mLocationRequestTask.cancel(true);
            mLocationRequestTask = null;
        }
        RequestTask<List<LocationModel>> task = new RequestTask<>(callback);
        mLocationRequestTask = task;
        task.executeRequest(request, TAG);
    }

    /**
     * Starts locating only if the preference, which defaults to true, the backend feature and
     * geo_url all allow it; otherwise any running request is stopped.
     */
    private void maybeEnableLocationRequest(boolean promptIfUnknownPermission) {
        Context context = getContext();

        boolean enabled = SharedPrefs.readBoolean(context, MobileShopPrefKey.CHECKBOX_STATION_GEOLOCATION, true);

        if (enabled && BackendManager.getActiveBackend().hasFeatureGeolocationStation() && hasContentKey(GEO_URL)) {
            // Skipped while already locating or once geo results exist.
            if (mLocatingState == LOCATE_NONE && mGeoResults == null) {

                // The flag is passed as noPrompt; without permission, any running request is
                // stopped.
                if (!checkLocationPermission(promptIfUnknownPermission)) {
                    stopLocationRequest();
                    return;
                }

                // permission is granted

                // now we check if shared pref is set if not, we need to ask user
                boolean neverAsked = !SharedPrefs.contains(getContext(), MobileShopPrefKey.CHECKBOX_STATION_GEOLOCATION);
                // An absent preference key means the user was never asked; with the flag set it is
                // saved as true and locating starts, otherwise the opt-in dialog is shown, whose
                // positive button calls back here with true.
                if (neverAsked && promptIfUnknownPermission) {
                    SharedPrefs.saveBoolean(getContext(), MobileShopPrefKey.CHECKBOX_STATION_GEOLOCATION, true);
                    neverAsked = false;
                }

                if (neverAsked) {
                    showLocationPermissionDialog(true);
                } else {
                    requestLocation();
                }
            }
        } else {
            stopLocationRequest();
        }
    }

    private void requestLocation() {
        // Clears an earlier listener, task and timeout so they are not doubled.
        stopLocationRequest();

        final PackageManager packageManager = getContext().getPackageManager();
        final String packageName = getContext().getPackageName();
        final boolean fineLocation = packageManager.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, packageName)
                == PackageManager.PERMISSION_GRANTED;
        final boolean coarseLocation = packageManager.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, packageName)
                == PackageManager.PERMISSION_GRANTED;

        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        // Cached fix fallback order: GPS with fine permission, then network with fine or coarse,
        // then passive with fine only.
        Location location = fineLocation ? locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
        if (location == null && (fineLocation || coarseLocation)) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null && fineLocation) {
            location = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        }

        // get all providers and check whether at least one is enabled
        boolean gotLocation = false;
        Criteria criteria = createLocationCriteria();
        // Only enabled providers that match the criteria are returned; at least one must be
        // enabled to ask for a live fix.
        List<String> locationProviders = locationManager.getProviders(criteria, true);
        if (LocationManagerUtils.hasEnabledProvider(locationManager, locationProviders)) {
            try {
                // request active location
                locationManager.requestSingleUpdate(criteria, this, null);
                setLocatingState(LOCATE_LOCATING);
                gotLocation = true;
            } catch (IllegalArgumentException e) {
                LogCat.stackTrace(TAG, "requestLocation", e);
            }
        }

        if (location != null) {
            // E.g. with no enabled provider but a cached fix, isCurrent is true, so that fix can
            // auto-fill the field and end the progress.
            handleMyLocationUpdate(location, !gotLocation);
        }

        // Posted on every call; stopLocationRequest removes it.
        getViewHolder().getView().postDelayed(mLocationTimeoutRunnable, LOCATION_TIMEOUT_MS);
    }

    private void setGeoResults(List<LocationModel> results) {
        // Kept for fragments opened later; a running fragment is only updated when
        // autocomplete_url is present.
        mGeoResults = results;
        if (hasContentKey(AUTOCOMPLETE_URL)) {
            LocationFragment fragment = getFragmentByTail(TAIL_LOCATION);
            if (fragment != null) {
                fragment.setLocalCandidates(new ArrayList<>(results));
                fragment.setLoadingLocalCandidates(false);
            }
        }
    }

    private void setMyLocation(Location myLocation) {
        mMyLocation = myLocation;
        // update existing LocationFragment, if available
        // if not, the new fragment will be initialized with this location
        LocationFragment fragment = getFragmentByTail(TAIL_LOCATION);
        if (fragment != null) {
            fragment.setMyLocation(myLocation);
        }
    }

    private void showLocationFragment() {
        // The search starts from the name of the last selected location.
        String searchText = null;
        if (mLocations != null && mLocations.size() > 0) {
            searchText = mLocations.get(mLocations.size() - 1).getCompleteName();
        }
        // A copy, so changes made in the fragment do not alter mLocations.
        ArrayList<LocationModel> selectedLocations = mLocations != null ? new ArrayList<>(mLocations) : null;
        final LocationFragment locationFragment = new LocationFragment(getAutoCompleteUrl(), searchText, selectedLocations, getModel().getLabel());
        // Selection limits are passed only for a field named "via", and only when min or max are
        // JSON primitives.
        if ("via".equals(getModel().getName())) {
            JsonElement max = getModel().getContent().get("max");
            if (max instanceof JsonPrimitive) {
                locationFragment.setMaxSelection(max.getAsInt());
            }
            JsonElement min = getModel().getContent().get("min");
            if (min instanceof JsonPrimitive) {
                locationFragment.setMinSelection(min.getAsInt());
            }
        }
        // The fragment shows loading candidates while a position is still being looked up.
        locationFragment.setLoadingLocalCandidates(mLocatingState == LOCATE_LOCATING);
        locationFragment.setMyLocation(mMyLocation);
        // The selection returns to the block fragment with REQUEST_LOCATION and is handled in
        // onActivityResult.
        locationFragment.setTargetFragment(getLayoutFieldManager().getBlock().getFragment(), REQUEST_LOCATION);
        if (mGeoResults != null) {
            // request already was successful
            locationFragment.setLocalCandidates(new ArrayList<>(mGeoResults));
        }
        startFragment(locationFragment, getFragmentTag(TAIL_LOCATION));
    }

    private void showLocationPermissionDialog(final boolean setupGeolocation) {
        final DialogInterface.OnClickListener listener = (dialog, which) -> {
            // Any button but negative saves the preference as true; negative saves false, which
            // makes maybeEnableLocationRequest stop locating from then on.
            boolean updateCheckBoxSharedPrefState = which != DialogInterface.BUTTON_NEGATIVE;
            SharedPrefs.saveBoolean(getContext(), MobileShopPrefKey.CHECKBOX_STATION_GEOLOCATION, updateCheckBoxSharedPrefState);

            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    if (!setupGeolocation) {
                        // we have to notify block, and they should request needed permissions
                        getFragment().notifyFieldPermissionRequired(Manifest.permission.ACCESS_FINE_LOCATION);
                    } else {
                        // Re-enters with true, so the now-saved preference leads straight to
                        // requestLocation.
                        maybeEnableLocationRequest(true);
                    }
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    // Request code 0 is not handled here and goes to the base class.
                    startActivityForResult(PermissionRequiredDialog.createAppSettingsIntent(getContext()), 0);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    break;
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setTitle(StringIds.eos_ms_tickeos_title_permission_required_findlocationstation)
                .setMessage(StringIds.eos_ms_tickeos_msg_permission_required_findlocationstation)
                .setNegativeButton(StringIds.eos_ms_dialog_cancel, listener)
                .setPositiveButton(StringIds.eos_ms_dialog_set, listener);
        // The settings button appears only in the rationale variant.
        if (!setupGeolocation) {
            builder.setNeutralButton(StringIds.eos_ms_dialog_settings, listener);
        }
        builder.show();
    }

    private boolean startLocationActivity(Intent locationPickerIntent) {
        try {
            // Extras are added to a copy, so the intent stored in the settings is not modified.
            Intent intent = new Intent(locationPickerIntent);
            intent.putExtra("de.rendavia.mticket.TickeosLibrary.BACKEND", BackendManager.getActiveBackend().getKey());
            if (mLocations != null && mLocations.size() > 0) {
                // Only the first selected location is passed to the picker.
                intent.putExtra("de.rendavia.mticket.TickeosLibrary.LOCATION", new TicketLocation(mLocations.get(0)));
            }

            startActivityForResult(intent, REQUEST_LOCATION_PICKER);
            // A false return makes onViewClick fall back to the in-app fragment.
            return true;
        } catch(ActivityNotFoundException e) {
            LogCat.stackTrace(TAG, e);
            return false;
        }
    }

    /**
     * Also run by the timeout runnable; it removes the listener only when a location permission is
     * granted, then cancels the task, removes the timeout and clears progress.
     */
    private void stopLocationRequest() {
        final PackageManager packageManager = getContext().getPackageManager();
        final String packageName = getContext().getPackageName();
        final boolean fineLocation = packageManager.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, packageName)
                == PackageManager.PERMISSION_GRANTED;
        final boolean coarseLocation = packageManager.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, packageName)
                == PackageManager.PERMISSION_GRANTED;

        if (fineLocation || coarseLocation) {
            LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
            locationManager.removeUpdates(this);
        }

        if (mLocationRequestTask != null) {
            mLocationRequestTask.cancel(true);
            mLocationRequestTask = null;
        }
        getViewHolder().getView().removeCallbacks(mLocationTimeoutRunnable);
        setLocatingState(LOCATE_NONE);
    }

    @Override
    public void forceSetValueJson(JsonElement element) {
        // An unreadable element gives null, which clears both the text and the locations.
        forceSetValueLocations(getLocationsFromJson(element));
    }

    /**
     * Sets the {@link LocationModel} objects that should be displayed to the user.
     * @param locations the {@link LocationModel} to set
     */
    public void forceSetValueLocations(List<LocationModel> locations) {
        // Unlike setValueLocations, this does not refresh the progress indicator.
        forceSetValue(formatLocations(locations));
        mLocations = locations;
    }

    /**
     * @return the {@link LocationModel} objects that are shown to the user.
     */
    public List<LocationModel> getLocations() {
        return mLocations;
    }

    /**
     * converts Json to a list of Locations
     * @param element Json element representing a list of locations
     * @return the locations, or null if none could be read
     */
    @Nullable
    public List<LocationModel> getLocationsFromJson(JsonElement element) {
        // try to read single location first
        try {
            // Gson throws JsonParseException when the element does not fit a single object, e.g.
            // an array, and then the list form is tried; a JSON null gives null.
            LocationModel singleLocation = GsonUtils.getGson().fromJson(element, LocationModel.class);
            return singleLocation != null ? Collections.singletonList(singleLocation) : null;
        } catch (JsonParseException e) {
            // or list of locations
            try {
                return  GsonUtils.getGson().fromJson(element, LocationModel.listType);
            } catch (JsonParseException e2) {
                LogCat.stackTrace(TAG, e2);
                return null;
            }
        }
    }

    @Override
    public boolean isEmpty(boolean allowOptional) {
        // Empty also when text exists but no locations were parsed.
        return super.isEmpty(allowOptional)
                || (getLocations() == null || getLocations().size() <= 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_LOCATION) {
            // Result code 1 is accepted as well as RESULT_OK.
            if (resultCode == Activity.RESULT_OK || resultCode == 1) {
                setValueLocations(data.getParcelableArrayListExtra(LocationFragment.RESULT_LOCATION));
            }
        } else if (requestCode == REQUEST_LOCATION_PICKER) {
            TicketLocation location = null;
            Throwable error = null;
            try {
                // An OK result without a location extra clears the field.
                if (resultCode == Activity.RESULT_OK) {
                    location = data.getParcelableExtra("de.rendavia.mticket.TickeosLibrary.LOCATION");
                    if (location != null) {
                        setValueLocations(Collections.<LocationModel>singletonList(ProductFactory.fromLocation(location)));
                    } else {
                        setValueLocations(null);
                    }
                }
            } catch (Throwable t) {
                error = t;
                // The error is rethrown after the finally block records the invocation.
                throw t;
            } finally {
                // An event is recorded for each picker result with the success flag, the location
                // (null if none) and any error.
                boolean success = (resultCode == Activity.RESULT_OK);

                JsonObject ui = new JsonObject();
                ui.add("productData", GsonUtils.getGson().toJsonTree(location));
                ProductInvocationEvent event = new ProductInvocationEvent(4, "locationPicker", ui, new JsonPrimitive(success), error);
                TickeosLibraryInternal.insertInvocation(getContext(), event);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected EosUiViewHolder onCreateView(LayoutInflater inflater, BaseLayoutField model) {
        EosUiListItem listItem = new EosUiListItem(getContext(), null, MsThemeResources.eosUiListItemIconLabelStyle);

        // A new view starts with the label as value, the default choice headline and a map marker
        // icon.
        mViewHolder = new EosUiViewHolderListItem(listItem);
        mViewHolder.setValueText(model.getLabel());
        mViewHolder.setHeadlineText(getContext().getResources().getString(StringIds.eos_ms_choice_default_value));
        mViewHolder.setIconLeftDrawable(DrawableIds.eos_ui_ic_map_marked);

        // Re-applies the current state so progress shows on a view created during locating.
        setLocatingState(mLocatingState);
        return mViewHolder;
    }

    @Override
    public void onDestroy() {
        // Stops the listener, task and timeout before the base class is destroyed.
        stopLocationRequest();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Marked as current, so this fix can auto-fill and ends the locating state when its lookup
        // answers.
        setMyLocation(location);
        handleMyLocationUpdate(location, true);
    }

    @Override
    public void onProviderDisabled(String provider) {
        // not handled here
    }

    @Override
    public void onProviderEnabled(String provider) {
        // not handled here
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks again after returning, e.g. from a permission request or app settings.
        maybeEnableLocationRequest(mRequestedPermission);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // not handled here
    }

    @Override
    public void onViewClick(EosUiViewHolder viewHolder) {
        boolean didStartLocationActivity = false;

        // find out if we have a custom location picker
        if (BackendManager.getActiveBackend().hasFeatureCustomLocationPicker()) {
            // The picker intent is looked up under a setting key that ends in the backend key;
            // null means none is registered.
            Intent locationPickerIntent = TickeosLibraryInternal.getSetting("de.rendavia.mticket.TickeosLibrary.LOCATIONPICKER." + BackendManager.getActiveBackend().getKey());
            if (locationPickerIntent != null) {
                didStartLocationActivity = startLocationActivity(locationPickerIntent);
            }
        }

        if (!didStartLocationActivity) {
            showLocationFragment();
        }
    }

    @Override
    public void putJsonValue(JsonObject json, boolean substitute, boolean merge) {
        if (mLocations != null && mLocations.size() > 0) {
            // A "via" field writes the whole list as a JSON array; any other field writes only the
            // first location.
            if (getJsonFieldName().equals("via")) {
                addJsonElementToRequestBlock(json, GsonUtils.getGson().toJsonTree(mLocations));
            } else {
                addJsonElementToRequestBlock(json, GsonUtils.getGson().toJsonTree(mLocations.get(0)));
            }
        }
    }

    @Override
    public void restoreInstanceState(Bundle in) {
        super.restoreInstanceState(in);
        // Locations are replaced only when the bundle has them, so otherwise the current ones are
        // kept.
        mRequestedPermission = in.getBoolean(getStateTag(KEY_REQUESTED_PERMISSION));
        ArrayList<LocationModel> locations = in.getParcelableArrayList(getStateTag(KEY_LOCATIONS));
        if (locations != null) {
            mLocations = locations;
        }
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        super.saveInstanceState(outState);
        outState.putBoolean(getStateTag(KEY_REQUESTED_PERMISSION), mRequestedPermission);
        if (mLocations != null) {
            outState.putParcelableArrayList(getStateTag(KEY_LOCATIONS), new ArrayList<>(mLocations));
        }
    }

    public void setLocatingState(int state) {
        mLocatingState = state;
        // Progress shows only while locating and the field has no value.
        mViewHolder.setProgress(state == LOCATE_LOCATING && !hasValue());
    }

    @Override
    public void setValue(String value) {
        // Null or "{}" leaves the locations and the base value as they are, but progress is still
        // refreshed.
        if (value != null && !value.equals("{}")) {
            try {
                JsonElement json = new JsonParser().parse(value);
                mLocations = getLocationsFromJson(json);
            } catch (JsonParseException e) {
                LogCat.stackTrace(TAG, e);
                // Text that is not JSON clears the locations, so the formatted value below is
                // null.
                mLocations = null;
            }
            super.setValue(formatLocations(mLocations));
        }

        setLocatingState(mLocatingState);
    }

    /**
     * Sets the {@link LocationModel} that should be displayed.
     * @param locations the {@link LocationModel} to set.
     */
    public void setValueLocations(List<LocationModel> locations) {
        mLocations = locations;
        // The locations are stored before the value is set and the progress refreshed.
        forceSetValue(formatLocations(locations));

        setLocatingState(mLocatingState);
    }

    @Override
    protected void updateView(EosUiViewHolder viewHolder, String value, int state) {
        super.updateView(viewHolder, value, state);
        // Runs on each view update; the checks in maybeEnableLocationRequest keep it from starting
        // again while locating or after results.
        maybeEnableLocationRequest(mRequestedPermission);

        if (value == null) {
            viewHolder.setValueText(getModel().getLabel());

            // With no value, the headline is reset to the default text only when state is 1.
            if (state == 1) {
                viewHolder.setHeadlineText(getContext().getResources().getString(StringIds.eos_ms_choice_default_value));
            }
        } else {
            viewHolder.setHeadlineText(value);
        }
    }

    /**
     * Checks the number of selected locations against the content's min and max for any field
     * name, not only "via".
     */
    private class LocationCountValidator extends Validator {
        public LocationCountValidator(ViewType viewType) {
            super(viewType, null);
        }

        @Override
        public boolean onValidate(ViewType viewType, boolean allowOptional) {
            // check min and max, if given
            int locationCount = mLocations == null ? 0 : mLocations.size();
            JsonElement countMin = getModel().getContent().get("min");
            if (countMin instanceof JsonPrimitive && locationCount < countMin.getAsInt()) {
                setErrorMessage(getContext().getString(StringIds.eos_ms_tickeos_validator_locationcount_min, String.valueOf(locationCount)));
                return false;
            }
            JsonElement countMax = getModel().getContent().get("max");
            // With max 2 and three selected locations, the max message is set with "3".
            if (countMax instanceof JsonPrimitive && locationCount > countMax.getAsInt()) {
                setErrorMessage(getContext().getString(StringIds.eos_ms_tickeos_validator_locationcount_max, String.valueOf(locationCount)));
                return false;
            }

            return true;
        }
    }
}

/*
 * Serves as the common base for screens hosted by a TickeosActivity, tying Fragment lifecycle
 * callbacks to the login session, result routing and contact import. Pending field requests, a
 * picked contact Intent and queued Activity results are written to the saved-state Bundle in
 * onSaveInstanceState and read back in onCreate, so results that arrive around a recreation are
 * kept. Contact import starts at checkContactsPermission, goes through the permission callback
 * (code 21) and the picker (code 20) into readContactData, which fills a string map and hands it
 * to onContactDataLoaded. onPause records the pause time and username, and onResume compares them
 * with the stored login timestamp to leave the screen when the session is gone or has changed.
 * Subclasses supply requiresAuthentication and may override the empty hooks.
 */
package app.core;

import de.rendavia.mticket.ActivityResult;
import androidx.core.content.ContextCompat;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.TickeosActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

/**
 * Abstract Base {@link Fragment}.
 * <p>
 * It supports:
 * <ul>
 * <li>storing and restoring of pending field requests and a picked Contact</li>
 * <li>storing and restoring pending {@link Activity} results</li>
 * </ul>
 * It provides helper-methods for:
 * <ul>
 * <li>toggling between Fragments - see method {@link #showFragment(Fragment, String)}</li>
 * <li>reading Contact data - see method {@link #readContactData(Intent)}</li>
 * </ul>
 */
public abstract class BaseFragment extends Fragment
{
    /**
     * Bundle keys are prefixed with the class name, keeping them apart from other keys in the same
     * argument, state or Intent bundles. FIELD_KEY and EXTRAS_KEY are read from this Fragment's
     * arguments and copied into the result Intent by deliverResult.
     */
    public static final String FIELD_KEY = BaseFragment.class.getName() + ".FIELD";

    /**
     * Saved-state key for pendingActions, written in onSaveInstanceState and restored in onCreate.
     */
    public static final String FIELD_REQUESTS_KEY = BaseFragment.class.getName() + ".FIELD_REQUESTS";

    /**
     * Saved-state key for pendingResults, stored as a Parcelable array and written only when the
     * queue is non-empty.
     */
    public static final String ACTIVITY_RESULTS_KEY = BaseFragment.class.getName() + ".ACTIVITY_RESULTS";

    /**
     * Saved-state key for pendingContactIntent, so a picked contact survives recreation and can be
     * read again through request code 23.
     */
    public static final String CONTACTS_RESULT_KEY = BaseFragment.class.getName() + ".CONTACTS_RESULT";

    public static final String EXTRAS_KEY = BaseFragment.class.getName() + ".EXTRAS";

    /**
     * Set in onAttach, which throws for any other activity type, so code running after attach can
     * use it as this concrete type without a check.
     */
    public TickeosActivity mActivity;

    /**
     * Time of the last pause, -1 if the Fragment was not paused yet.
     */
    public long lastPauseTime = -1;

    /**
     * Holds the session username seen at the last pause. onPause overwrites it only with a
     * non-null value, and onResume compares it with the current username.
     */
    public String lastAuthToken = null;

    /**
     * Temporary store for pending {@link FieldRequest} actions, indexed by request code minus 8192.
     */
    public ArrayList<FieldRequest> pendingActions = null;

    /**
     * Temporary store for pending {@link android.app.Activity} results.
     */
    public ArrayDeque<ActivityResult> pendingResults = null;

    /**
     * Temporary store for a picked Contact until its data can be read.
     */
    public Intent pendingContactIntent;

    /**
     * Permissions collected by addPermissionRequest without duplicates, emptied when
     * requestQueuedPermissions sends them.
     */
    public ArrayList<String> pendingPermissions = null;

    /**
     * Error dialog last shown by showError, kept so a further error does not open a second dialog
     * while this one is still showing.
     */
    public androidx.appcompat.app.AlertDialog errorDialog;

    /**
     * Dispatches all stored pending results
     */
    public final void dispatchPendingResults() {
        if (pendingResults != null) {
            // The count is taken before the loop, so each call delivers only the results queued
            // before it. A result queued by onActivityResult during the loop stays in the deque
            // for the next call.
            int numRequests = pendingResults.size();
            while(numRequests > 0) {
                ActivityResult record = pendingResults.remove();
                onActivityResult(record.getRequestCode(), record.getResultCode(), record.getData());
                numRequests--;
            }
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Any other host fails at once, since navigation, session and error handling use mActivity
        // as this concrete type.
        if (context instanceof TickeosActivity) {
            mActivity = (TickeosActivity) context;
        }
        else {
            throw new RuntimeException("Activity must be of Type TickeosActivity");
        }
    }

    /**
     * Restores pending requests and results after recreation
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Null on first creation. The pending fields then keep their initial null values.
        if (savedInstanceState != null) {
            pendingContactIntent = savedInstanceState.getParcelable(CONTACTS_RESULT_KEY);
            pendingActions = savedInstanceState.getParcelableArrayList(FIELD_REQUESTS_KEY);

            // Results come back as a Parcelable array and are cast one by one. The deque is
            // created only when at least one result was saved, which matches onSaveInstanceState
            // skipping empty queues.
            Parcelable[] parcelables = savedInstanceState.getParcelableArray(ACTIVITY_RESULTS_KEY);
            if (parcelables != null && parcelables.length > 0) {
                pendingResults = new ArrayDeque<>();
                for (Parcelable parcelable : parcelables) {
                    pendingResults.add((ActivityResult) parcelable);
                }
            }
        }
    }

    /**
     * Remembers the time of the pause and the current username
     */
    @Override
    public void onPause()
    {
        // Wall-clock milliseconds, compared in onResume against the login timestamp stored in
        // shared preferences.
        lastPauseTime = System.currentTimeMillis();
        String fetchedToken = ServiceLocator.get(requireContext()).getMobileShopSession().getUsername();
        // A null username leaves the earlier value in place.
        if (fetchedToken != null) {
            lastAuthToken = fetchedToken;
        }
        ServiceLocator.get(requireContext()).getMobileShopSession().getAuthType();
        super.onPause();
    }

    /**
     * Checks whether authentication is missing or the user changed while this Fragment was in the background.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        MobileShopSession session = ServiceLocator.get(requireContext()).getMobileShopSession();
        // Fragments that do not require authentication skip both checks.
        if (requiresAuthentication()) {
            if (!session.hasCredentials()) {
                Logger2.log("BaseFragment", "checkAuthChanged: not authenticated, but Fragment requires auth (this == " + this + ")");
                // Without credentials the screen cannot stay, so the navigator's popFirstBackStack
                // is called.
                mActivity.getFragmentNavigator().popFirstBackStack();
            }
            else {
                session.getAuthType();
                // A null username becomes the empty string, so the equals comparison below cannot
                // fail on null.
                String username = session.getUsername() != null ? session.getUsername() : "";
                // check if user has changed in background
                if (lastPauseTime > -1) {
                    // Pops when a login was stored after the pause and the username differs.
                    // Example: paused at 1000, login timestamp 1500, lastAuthToken "a" and current
                    // username "b" gives a pop; the same username, or a timestamp of 900, keeps
                    // the Fragment. A missing timestamp reads as -1 and is never later than a real
                    // pause time.
                    if (session.getSharedPreferences().getLong(PreferenceKey.CUSTOMER_LOGIN_TIMESTAMP, -1L) > lastPauseTime && !username.equals(lastAuthToken)) {
                        Logger2.log("BaseFragment", "checkAuthChanged: user changed / relogin performed while Fragment was in background (this == " + this + ")");
                        mActivity.getFragmentNavigator().popFirstBackStack();
                    }
                }
            }
        }
    }

    /**
     * Closes the current Fragment
     */
    public void onCancelUrlReached() {
        navigateBack();
    }

    /**
     * Adds the given permission to the queue of required permissions.
     *
     * @param permission name of the permission
     */
    public void addPermissionRequest(String permission) {
        // Created lazily. Duplicates are ignored, so each permission appears at most once per
        // batch.
        if(pendingPermissions == null) {
            pendingPermissions = new ArrayList<>();
        }
        if (!pendingPermissions.contains(permission)) {
            pendingPermissions.add(permission);
        }
    }

    /**
     * Requests the queued permissions
     */
    public final void requestQueuedPermissions() {
        // Nothing is requested while the queue is null or empty.
        if(pendingPermissions != null && pendingPermissions.size() > 0) {
            String[] permissions = new String[pendingPermissions.size()];
            permissions = pendingPermissions.toArray(permissions);
            // The queue is cleared before the request, so permissions added while the system
            // dialog is open start a new batch. The results come back under request code 22.
            pendingPermissions.clear();

            requestPermissions(permissions, 22);
        }
    }

    /**
     * Callback for result from permission requests.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Only request code 21, sent by checkContactsPermission, is handled here. Other codes fall
        // through without action.
        switch (requestCode) {
            // contacts permission
            case 21: {
                // An empty grantResults array, which the platform delivers when the request is
                // interrupted, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openContactPicker();
                }
                else {
                    // On denial a dialog explains why the contacts permission is needed. Its
                    // positive button is labelled cancel, and its neutral button is labelled
                    // settings; both listeners are given this Fragment.
                    EosAlertDialogBuilder builder = DialogBuilderFactory.create(requireContext(), R.string.eos_ms_tickeos_title_need_permission_contacts, R.string.eos_ms_tickeos_msg_permission_required_fillwithcontactdata);
                    builder.setOnCancelListener(new DialogCancelListener2(this));
                    builder.setPositiveButton(R.string.eos_ms_dialog_cancel, new NegativeButtonListener(0, this));
                    builder.setNeutralButton(R.string.eos_ms_dialog_settings, new ActionClickListener(1, this));
                    builder.show();
                }
            }
        }
    }

    /**
     * Override of {@link Fragment#onActivityResult(int, int, Intent)}. If the child
     * Fragment requested a value it consumes the result, otherwise it is passed to its super-class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Codes 20 and 23 belong to contact import, codes from 8192 up index pendingActions, and
        // any other code goes to the superclass.
        switch (requestCode) {
            // picked contact
            case 20: {
                if (resultCode == Activity.RESULT_OK) {
                    // The Intent is kept so onSaveInstanceState can persist it and a later code-23
                    // result can read it again.
                    pendingContactIntent = data;
                    readContactData(data);
                }
                break;
            }
            // retry reading the picked contact
            case 23: {
                if(pendingContactIntent != null) {
                    // The stored Intent is cleared before reading, so each picked contact is
                    // retried at most once. Without READ_CONTACTS it is dropped without any
                    // message.
                    Intent intent = pendingContactIntent;
                    pendingContactIntent = null;

                    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                        readContactData(intent);
                    }
                }
                break;
            }
            default: {
                // results of pending field requests use request codes from 8192 on
                int actionId = requestCode - 8192;
                int requestedActionCount = pendingActions == null ? 0 : pendingActions.size();
                if(actionId >= 0 && actionId < requestedActionCount) {
                    FieldRequest field = pendingActions.get(actionId);
                    handlePendingTarget(field.identifier, field.code, resultCode, data);
                }
                else {
                    super.onActivityResult(requestCode, resultCode, data);
                }
                break;
            }
        }
    }

    /**
     * Hook for activity results of pending field requests
     */
    public void handlePendingTarget(FieldIdentifier target, int requestCode, int resultCode, Intent data) {
        Objects.toString(target);
    }

    /**
     * Opens the Contact Selector
     */
    public final void openContactPicker() {
        // Picks from the whole contacts list. The chosen contact's URI comes back in the result
        // Intent under request code 20.
        Intent pickContact = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        try {
            startActivityForResult(pickContact, 20, null);
        }
        catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), R.string.eos_ms_tickeos_no_such_activity, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks the permissions for required contacs permissions
     */
    public final void checkContactsPermission() {
        // Asks for READ_CONTACTS under code 21 when it is missing, and the picker then opens from
        // onRequestPermissionsResult. When it is already granted, the picker opens right away.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 21);
        }
        else {
            openContactPicker();
        }
    }

    /**
     * Fetches the contacts Data from the Content Provider
     *
     * @param contactsData the intent to get the contact data from
     */
    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    public final void readContactData(Intent contactsData)
    {
        // Runs several queries through ContactPhotoLoader on the contact URI and stores the first
        // usable values in fields under fixed string keys. Each cursor is closed in a finally
        // block, even when reading throws. The Intent must carry a data URI.
        ContactPhotoLoader contactData = new ContactPhotoLoader(getActivity(), contactsData.getData());
        Cursor cv = null;
        HashMap<String, String> fields = new HashMap<>();
        try {
            // Postal rows of type TYPE_HOME are excluded. The street goes through parseAddress,
            // which adds its own keys to fields, while postal code, city and country come straight
            // from the first row.
            cv = contactData.queryContactData(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
                ContactsContract.Data.DATA2 + " != " + ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME,
                    new String[]{ ContactsContract.CommonDataKinds.StructuredPostal.CITY, ContactsContract.CommonDataKinds.StructuredPostal.STREET,
                        ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE, ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY });
            if (cv != null && cv.moveToFirst()) {
                String address = cv.getString(cv.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET));
                if (address != null) {
                    ContactPhotoLoader.parseAddress(fields, address);
                }
                address = cv.getString(cv.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE));
                if (address != null) {
                    fields.put("postal_code", address);
                }
                address = cv.getString(cv.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY));
                if (address != null) {
                    fields.put("city", address);
                }
                address = cv.getString(cv.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY));
                if (address != null) {
                    fields.put("country", address);
                }
                // isLoaded becomes true only when a second postal row follows the first, and in
                // that case the company lookup below is skipped.
                contactData.isLoaded = cv.moveToNext();
            }
        }
        finally {
            if (null != cv) {
                cv.close();
            }
        }

        if (!contactData.isLoaded) {
            // try company
            try {
                cv = contactData.queryContactData(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE, null, new String[]{
                    ContactsContract.CommonDataKinds.Organization.COMPANY
                });
                if (cv != null && cv.moveToFirst()) {
                    String address = cv.getString(cv.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY));
                    if (address != null) {
                        fields.put("company", address);
                    }
                }
            }
            finally {
                if (null != cv) {
                    cv.close();
                }
            }
        }

        // Holds the type of the previously stored phone, so a second number is kept only if its
        // mobile status differs.
        int phoneType = -1;
        try {
            // Phone rows of type TYPE_HOME are excluded. The normalized number is preferred over
            // the raw one.
            cv = contactData.queryContactData(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, ContactsContract.Data.DATA2 + " NOT IN (" +
                ContactsContract.CommonDataKinds.Phone.TYPE_HOME + ")",
                new String[]{ ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER });
            if (cv != null) {
                int step = 0;
                // step counts rows read, including rows with no number, so at most two rows are
                // examined.
                while (step < 2 && cv.moveToNext()) {
                    String phone = cv.getString(cv.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER));
                    if (phone == null) {
                        phone = cv.getString(cv.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                    if (phone != null) {
                        int type = cv.getInt(cv.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                        // Example: a mobile first row followed by a work row stores both
                        // mobile_phone and phone, while two mobile rows keep only the first. If
                        // the first row had no number, phoneType is still -1, which counts as
                        // non-mobile.
                        if (step > 0 && (phoneType == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE) == (type == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)) {
                            break;
                        }
                        // Mobile numbers go under mobile_phone, and every other type goes under
                        // phone.
                        fields.put(type == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE ? "mobile_phone" : "phone", phone);
                        phoneType = type;
                    }
                    step++;
                }
            }
        }
        finally {
            if (null != cv) {
                cv.close();
            }
        }

        try {
            // Email rows of type TYPE_HOME are excluded, and only the first remaining row is used.
            // Its address fills both the email and email2 keys.
            cv = contactData.queryContactData(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, ContactsContract.Data.DATA2 + " != " + ContactsContract.CommonDataKinds.Email.TYPE_HOME,
                new String[]{ ContactsContract.CommonDataKinds.Email.DATA });
            if (cv != null && cv.moveToFirst()) {
                String address = cv.getString(cv.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                if (address != null) {
                    fields.put("email", address);
                    fields.put("email2", address);
                }

            }
        }
        finally {
            if (null != cv) {
                cv.close();
            }
        }

        try {
            // Uses the first structured-name row: the prefix becomes title, the given name
            // first_name and the family name last_name.
            cv = contactData.queryContactData(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, null,
                new String[]{
                    ContactsContract.CommonDataKinds.StructuredName.PREFIX,
                    ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
                    ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME
                });
            if (cv != null && cv.moveToFirst()) {
                String prefix = cv.getString(cv.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.PREFIX));
                if (prefix != null) {
                    fields.put("title", prefix);
                }
                String name = cv.getString(cv.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));
                if (name != null) {
                    fields.put("first_name", name);
                }
                name = cv.getString(cv.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME));
                if (name != null) {
                    fields.put("last_name", name);
                }
            }
        }
        finally {
            if (null != cv) {
                cv.close();
            }
        }

        try {
            // Only the first event row is read, and its event type is not filtered, so any event
            // date of the contact can land under birthday.
            cv = contactData.queryContactData(ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE, null,
                new String[]{ ContactsContract.CommonDataKinds.Event.START_DATE });
            if (cv != null && cv.moveToFirst()) {
                String birthday = cv.getString(cv.getColumnIndex(ContactsContract.CommonDataKinds.Event.START_DATE));
                if (birthday != null) {
                    try {
                        // Example: "1990-05-17" parses to local midnight and is reformatted as
                        // "1990-05-17 00:00:00". If parsing fails, the error is logged and the raw
                        // string is stored unchanged.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date bday = sdf.parse(birthday);
                        Calendar today = Calendar.getInstance();
                        today.setTime(bday);
                        birthday = String.format("%tY-%tm-%td %tT", today, today, today, today);
                    }
                    catch (ParseException ex) {
                        Logger2.error("ContactDataLoader", ex.getMessage(), ex);
                    }

                    fields.put("birthday", birthday);
                }
            }
        }
        finally {
            if (null != cv) {
                cv.close();
            }
        }

        // The contact's URI is added under the loader's key after the emptiness check.
        if (fields.isEmpty()) {
            // When no value at all was found, an error dialog is shown and a tracking event is
            // sent, and onContactDataLoaded is not called.
            ErrorDialogFactory.create(getActivity(), R.string.eos_ms_error_read_contacts_no_authorization).show();
            TrackerRegistry.getTracker().trackEventWithDetail("global", getString(R.string.eos_ms_error_read_contacts_no_authorization));
        }
        else {
            fields.put(ContactPhotoLoader.EXTRA_URI, contactData.uriString);
            onContactDataLoaded(fields);
        }
    }

    /**
     * Hook to receive the contacts values read from the
     * contacts Content provider
     *
     * @param fields Map containing the fields read from the contacts Content Provider
     */
    public void onContactDataLoaded(HashMap<String, String> fields) {
    }

    /**
     * Stores pending requests and results
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Both values may be null. The Bundle stores null entries, and onCreate reads them back as
        // null.
        outState.putParcelableArrayList(FIELD_REQUESTS_KEY, pendingActions);
        outState.putParcelable(CONTACTS_RESULT_KEY, pendingContactIntent);

        if(pendingResults != null && pendingResults.size() > 0) {
            // The deque is copied into an ActivityResult array in queue order. Empty queues are
            // not written, so onCreate leaves pendingResults null.
            Parcelable[] parcelables = pendingResults.toArray(new ActivityResult[pendingResults.size()]);
            outState.putParcelableArray(ACTIVITY_RESULTS_KEY, parcelables);
        }
    }

    /**
     * @return true if arguments are set
     */
    public final boolean hasArguments()
    {
        return getArguments() != null;
    }

    /**
     * Returns the arguments, setting an empty Bundle if none were set.
     *
     * @return the arguments
     */
    public final Bundle ensureArguments()
    {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
            setArguments(bundle);
        }
        return bundle;
    }

    /**
     * Stores an Activity result to be dispatched later.
     *
     * @param request the request code
     * @param result  the result code
     * @param data    the result data
     */
    public final void queueActivityResult(int request, int result, Intent data) {
        // Results keep their arrival order, are delivered by dispatchPendingResults and survive
        // recreation through onSaveInstanceState.
        if (pendingResults == null) {
            pendingResults = new ArrayDeque<>();
        }
        pendingResults.add(new ActivityResult(request, result, data));
    }

    /**
     * Delivers a result to the target Fragment of this Fragment
     *
     * @param resultCode    the result code
     * @param data          the data object
     */
    public final void deliverResult(int resultCode, Intent data) {
        // Without a target Fragment the result is dropped.
        if (getTargetFragment() != null) {
            Bundle args = getArguments();
            // The field id and extras come from this Fragment's arguments. An Intent is created
            // only when one of them must be attached, so data can still reach the target as null.
            Parcelable fieldId = args != null ? args.getParcelable(FIELD_KEY) : null;
            if (fieldId != null) {
                if (data == null) {
                    data = new Intent();
                }
                data.putExtra(FIELD_KEY, fieldId);
            }
            Parcelable extras = args != null ? args.getParcelable(EXTRAS_KEY) : null;
            if (extras != null) {
                if (data == null) {
                    data = new Intent();
                }
                data.putExtra(EXTRAS_KEY, extras);
            }
            // Calls the target's onActivityResult directly with the request code given to
            // setTargetFragment, which is 0 when the target was set by showFragment.
            getTargetFragment().onActivityResult(getTargetRequestCode(), resultCode, data);
        }
    }

    public void releaseSession()
    {
        // Runs on every onStart. getSession returns null only before onAttach has set mActivity,
        // and onStart comes after attach.
        getSession().showDivider();
        getSession().updateToolbarElevation();
    }

    /**
     *
     * @return the controller of the Activity, or null if not attached
     */
    public final BottomNavigationController getSession()
    {
        if (null == mActivity) {
            return null;
        }
        return mActivity.bottomNavigationController;
    }


    @Override
    public void onStart()
    {
        super.onStart();
        releaseSession();
    }

    /**
     * Base method for showing new Fragments
     *
     * @param target the target Fragment
     * @param tag    the tag of the Fragment
     */
    public final void showFragment(Fragment target, String tag)
    {
        // An existing target is kept, so results from the shown Fragment come back here, with
        // request code 0, only when no other target was set.
        if (target.getTargetFragment() == null)
            target.setTargetFragment(this, 0);
        mActivity.getFragmentNavigator().showFragment(target, null, true, tag);
    }

    public final void navigateBack()
    {
        // Does nothing when detached or after the state was saved, since popping the back stack
        // after onSaveInstanceState throws IllegalStateException.
        if (isAdded()) {
            if (!isStateSaved()) {
                FragmentManager fm = getParentFragmentManager();
                // With an empty back stack the whole activity finishes instead.
                if (fm.getBackStackEntryCount() > 0) {
                    fm.popBackStack();
                }
                else {
                    requireActivity().finish();
                }
            }
        }
    }

    /**
     * Closes the current Fragment
     */
    public void onUpBack()
    {
        navigateBack();
    }

    public void goBackIfPossible() {
        navigateBack();
    }

    /**
     * Re-enables the buttons, stops the loading state of a shown product Fragment and
     * shows an error dialog for the given status unless one is already showing.
     *
     * @param error the status of the HTTP result
     */
    public final void showError(HttpResponseStatus error)
    {

        getSession().setButtonEnabled(true);
        if (mActivity.getFragmentNavigator() != null) {
            // Looks up the Fragment tagged "ProductFragment" and updates it through its concrete
            // type, but only while it is visible.
            Fragment f = mActivity.getFragmentNavigator().fragmentManager.findFragmentByTag("ProductFragment");
            if (f != null && f.isVisible()) {
                if (f instanceof ProductFragment) {
                    ((ProductFragment) f).setFieldsEnabled(false);
                }
                else if (f instanceof ExternalProductFragment) {
                    ((ExternalProductFragment) f).setLoading(false);
                }
            }
        }

        Dialog dialog = errorDialog;
        // A new dialog is shown only when none is showing and a Context exists. An error that
        // arrives while a dialog is visible is dropped, not queued.
        if ((dialog == null || !dialog.isShowing()) && getContext() != null) {
            errorDialog = ErrorDialogFactory.createStatusDialog(getContext(), error).show();
        }
    }

    /**
     * Hook for a message; does nothing by default.
     *
     * @param message the message
     */
    public void onMessage(FormFieldController message) { }

    /**
     * Shows the given error.
     */
    public void onError(HttpResponseStatus error)
    {
        showError(error);
    }


    /**
     * Returns true when the Fragment requires authentication.
     *
     * @return true if requires futher authentication
     */
    public abstract boolean requiresAuthentication();
}

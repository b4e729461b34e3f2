/*
 * Shows a customer-data form whose fields come from a server layout, lets the user edit it or fill
 * it from a chosen contact, and sends it back for saving. onCreate takes the fields response from
 * saved state or arguments. onCreateView then either loads it with CustomerDataFieldsRequest or
 * calls recomputeBlockViews, which inflates the blocks, creates the field handler and applies
 * pending data: the last request JSON, contact data, saved state, deferred activity results and
 * validation errors. Saving goes from the navigation button through local validation to
 * CustomerDataSaveRequest, whose callback shows field errors, a suggestion dialog or an info
 * message, or finishes with a username and password result. mStarted and mFieldHandler decide
 * whether incoming data is applied at once or kept for later.
 */
package de.rendavia.mticket.fragment.customerdata;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.ContactDataLoader;
import de.rendavia.mticket.CustomDialog;
import de.rendavia.mticket.CustomErrorDialog;
import de.rendavia.mticket.CustomInfoDialog;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.PermissionUtils;
import de.rendavia.mticket.helper.EosViewUtils;
import de.rendavia.mticket.helper.WindowFlagManagerUtil;
import de.rendavia.mticket.model.customer.CustomerDataFieldsResponse;
import de.rendavia.mticket.model.customer.CustomerDataSaveResponse;
import de.rendavia.mticket.model.customer.Suggestion;
import de.rendavia.mticket.model.customer.SuggestionOptionParameter;
import de.rendavia.mticket.model.price.LayoutFieldIdentification;
import de.rendavia.mticket.model.price.ValidationError;
import de.rendavia.mticket.request.BaseHttpRequest;
import app.core.HttpResponseStatus;
import de.rendavia.mticket.request.customer.CustomerDataFieldsRequest;
import de.rendavia.mticket.request.customer.CustomerDataSaveRequest;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.tracking.Tracking;
import de.rendavia.mticket.view.FieldHandler;
import de.rendavia.mticket.view.FieldIdentifier;
import de.rendavia.mticket.view.GeneralFieldHandler;
import de.rendavia.mticket.view.LayoutBlockManager;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.viewtypes.ViewTypeProfileImage;

import eos.IdResources;
import eos.LayoutIds;
import eos.RequestResult;
import eos.RequestTask;
import eos.RequestTask.RequestCallback;
import eos.StringHelper;
import eos.StringIds;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles clicks on the fill-with-contact button and the navigation button, clicks in the
 * suggestion list, field value changes and the activity's back press.
 */
public class CustomerDataFragment extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener,
        LayoutFieldManager.OnFieldValueChangedListener,
        TickeosActivity.OnBackPressedListener {

    public static final String TAG = "CustomerDataFragment";
    public static final String ARG_USERNAME = "customerUsername";
    public static final String ARG_PASSWORD = "customerPassword";
    public static final String KEY_VALIDATION_ERRORS = "errors";
    /**
     * Used both as an argument key and as a saved-state key, so a loaded fields response survives
     * recreation without a new load.
     */
    public static final String KEY_CUSTOMER_DATA = StringHelper.concatClassName(CustomerDataFragment.class, ".CUSTOMER_DATA");
    /**
     * Saved-state flag telling onCreate that field values were saved and must be restored once the
     * fields have been rebuilt.
     */
    private static final String KEY_HAVE_FIELDHANDLER = StringHelper.concatClassName(CustomerDataFragment.class, ".HAVE_FIELDHANDLER");

    private static final int CAMERA_PERMISSION_REQUEST_CODE = 12;
    private static final String CAMERA_PERMISSION = "android.permission.CAMERA";
    /**
     * Compared with grant results; it equals the platform's PackageManager.PERMISSION_GRANTED
     * value.
     */
    private static final int CAMERA_PERMISSION_GRANTED = 0;
    /**
     * The three places a photo field may sit (blocks customer_photo, customer and fields, each
     * with field photo); contact photos and camera capture try every one in turn.
     */
    private static final LayoutFieldIdentification[] IDENTS_PHOTO = {
            new FieldIdentifier(null, "customer_photo", "photo"),
            new FieldIdentifier(null, "customer", "photo"),
            new FieldIdentifier(null, "fields", "photo"),
    };

    private CustomerDataFieldsResponse mCustomerData;
    /**
     * Last request JSON, built on send or captured in onPause; it refills the fields after the
     * view is rebuilt, and suggestion choices patch it before it is resent.
     */
    private JsonObject mCustomerDataSendRequestJson;
    /**
     * Contact data that arrived before onStart; recomputeBlockViews applies it once and then
     * clears it.
     */
    private HashMap<String, String> mContactData = null;
    private LinearLayout mInflationArea;
    private ScrollView mScrollView;

    /**
     * Taken from the response's usedAuthentication; isAuthenticationRequired reports it, and when
     * true the contact chooser is not offered.
     */
    private boolean mLoginRequired;
    private FieldHandler mFieldHandler;
    /**
     * Pending state bundle, consumed by restoreInstanceState only after a field handler exists,
     * then set to null so it is applied once.
     */
    private Bundle mSavedInstanceState;

    /**
     * True between onStart and onStop; activity results and contact data are applied directly only
     * while it is set.
     */
    private boolean mStarted;

    /**
     * Only the save request task is kept, which lets onPause cancel a running save.
     */
    private RequestTask<?> mRequestTask;
    private ProgressBar mProgressBar;
    private TextView mProgressText;

    /**
     * Set while this class writes or reads field values itself, so onFieldValueChanged does not
     * treat those changes as user edits.
     */
    private boolean layoutFieldsInitializing;

    private SuggestionAdapter mSuggestionAdapter;
    private AlertDialog mSuggestionDialog;

    private String mTrackingKey = "";

    /**
     * Handles the response of the fields load.
     */
    private final RequestCallback<CustomerDataFieldsResponse> mCustomerDataGetListener = new RequestCallback<CustomerDataFieldsResponse>() {

        @Override
        public void onAuthRequired() {
            LogCat.w(TAG, "onAuthRequired");
        }

        @Override
        public void onRequestResult(final RequestResult<CustomerDataFieldsResponse> result) {
            // A result that arrives while the fragment is not visible is dropped without touching
            // the views.
            if (!isVisible()) {
                return;
            }
            updateProgressBar(false, "");
            if (result.getResponse() != null) {
                HttpResponseStatus httpResponseStatus = result.getResponse().getHttpResponseStatus();
                if (httpResponseStatus.getStatusCode() == HttpURLConnection.HTTP_OK) {

                    // The response is also put into the arguments, so onSaveInstanceState skips
                    // saving it again and a recreated fragment finds it in onCreate.
                    mCustomerData = result.getResult();
                    mLoginRequired = mCustomerData.usedAuthentication();
                    final Bundle args = getArguments();
                    if (args != null) {
                        args.putParcelable(KEY_CUSTOMER_DATA, mCustomerData);
                    }
                    recomputeBlockViews();
                } else {
                    // Any status other than 200 shows an error dialog whose button leaves this
                    // screen, and the error text is tracked.
                    CustomDialog.setDefaultButton(CustomErrorDialog.build(mActivity, httpResponseStatus),
                            StringIds.eos_ms_dialog_set, (dialog, which) -> popBackStackOrFinishActivity()).show();
                    Tracking.getTracker().trackErrorEvent("global",
                            CustomErrorDialog.getMessage(getActivity(), httpResponseStatus, null).toString());
                }
            } else {
                // No HTTP response at all: the error dialog leaves the screen on either button and
                // on cancel.
                showRecieveCustomerDataDialog();
            }
        }
    };

    /**
     * Handles the response of the save request and decides how the flow continues.
     */
    private final RequestCallback<CustomerDataSaveResponse> mCustomerDataSendListener = new RequestCallback<CustomerDataSaveResponse>() {

        @Override
        public void onAuthRequired() {

        }

        @Override
        public void onRequestResult(final RequestResult<CustomerDataSaveResponse> result) {
            if (!isVisible()) {
                return;
            }
            updateProgressBar(false, "");
            // Undoes the blocking set up in executeCustomerDataSendRequest before any result is
            // handled.
            WindowFlagManagerUtil.clearWindowFlagsNotTouchable(getActivity());
            getNavigationController().setButtonEnabled(true);
            if (result.getResult() != null) {
                CustomerDataSaveResponse response = result.getResult();
                // With errors, a suggestion-only error opens the suggestion list and anything else
                // is shown on the fields; without errors, suggestions come first, then an info
                // message, and only then does the screen finish directly.
                if (response.hasErrors()) {
                    if (response.hasOnlySuggestionError()) {
                        buildSuggestionList(response.getSuggestions());
                    } else {
                        setErrors(response.getErrors());
                    }
                } else {
                    if (response.hasSuggestions()) {
                        buildSuggestionList(response.getSuggestions());
                    } else if (response.hasMessage()) {
                        showCustomerInfoMessage(response);
                    } else {
                        finishCustomerDataFragment(response.getUsername(), response.getPassword());
                    }
                }
            } else if (result.getResponse() != null) {
                // No parsed result but an HTTP response: the status is handed to onError.
                CustomerDataFragment.this.onError(result.getResponse().getHttpResponseStatus());
            } else {
                // Neither result nor response: a generic try-again message is shown.
                CustomDialog.setDefaultButton(new AlertDialog.Builder(mActivity)
                                .setMessage(StringIds.eos_ms_error_unknown_try_again),
                        StringIds.eos_ms_dialog_set, (dialog, which) -> dialog.dismiss()).show();
            }
        }
    };
    /**
     * Validation errors passed through the constructor arguments; recomputeBlockViews shows them
     * once after the fields exist.
     */
    private ArrayList<ValidationError> mErrorsToShow = null;
    /**
     * Set when an authenticated user edits a field; it makes the back press ask whether to save.
     */
    private boolean userMustSave;

    public CustomerDataFragment() {
        initArguments();
    }

    /**
     * Opens the form directly with a known fields response and server-side validation errors, so
     * no load is needed and the errors appear as soon as the fields are built.
     */
    public CustomerDataFragment(ArrayList<ValidationError> errors, CustomerDataFieldsResponse customerData) {
        initArguments().putParcelableArrayList(KEY_VALIDATION_ERRORS, errors);
        initArguments().putParcelable(KEY_CUSTOMER_DATA, customerData);
    }

    /**
     * The dialog is kept in mSuggestionDialog so onItemClick and onDestroy can dismiss it; taps on
     * list items reach onItemClick, which reads the chosen item from the same shared adapter.
     */
    private void buildSuggestionList(Suggestion suggestion) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(suggestion.getTitle());
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mActivity)
                .inflate(LayoutIds.eos_ms_suggestion_list_dialog, (ViewGroup) getView(), false);
        TextView description = linearLayout.findViewById(IdResources.suggestion_dialog_description);
        description.setText(suggestion.getDescription());
        ListView listView = linearLayout.findViewById(IdResources.suggestion_dialog_list);
        SuggestionAdapter adapter = getSuggestionAdapter(suggestion);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        builder.setView(linearLayout);
        mSuggestionDialog = builder.show();
    }

    /**
     * Collects the current field values into a new JSON object, or returns an empty object when no
     * fields have been built yet.
     */
    private JsonObject createDataSendRequestJson() {
        JsonObject requestObject = new JsonObject();
        if (mFieldHandler != null) {
            layoutFieldsInitializing = true;
            mFieldHandler.putFieldValues(requestObject, false, false);
            layoutFieldsInitializing = false;
        }
        return requestObject;
    }

    private void dismissSuggestionDialog() {
        if (mSuggestionDialog != null) {
            mSuggestionDialog.dismiss();
            mSuggestionDialog = null;
        }
    }

    /**
     * Shows both the small and the big progress indicator; recomputeBlockViews hides the big one
     * once the blocks exist. The load task is not stored, so onPause does not cancel it.
     */
    private void executeCustomerDataGetRequest() {
        if (getContext() != null) {
            updateProgressBar(true, "");
            showBigProgressBar(getContext());
        }
        executeRequest(new CustomerDataFieldsRequest(mActivity), mCustomerDataGetListener);
    }

    /**
     * Does nothing before the fields exist. Local errors stop the send and scroll to the first
     * faulty field; otherwise the built JSON is stored so suggestions can patch it and a rebuilt
     * view can be refilled.
     */
    private void executeCustomerDataSendRequest() {
        if (mFieldHandler != null) {
            if (mFieldHandler.hasLocalErrors(true)) {
                EosViewUtils.scrollToErrorField(mFieldHandler, mScrollView);
                return;
            } else {
                executeCustomerDataSendRequest(mCustomerDataSendRequestJson = createDataSendRequestJson());
            }
        }
    }

    /**
     * Disables the navigation button and makes the window untouchable until the save callback or
     * onPause reverses both.
     */
    private void executeCustomerDataSendRequest(JsonObject requestObject) {
        getNavigationController().setButtonEnabled(false);
        WindowFlagManagerUtil.setWindowFlagsNotTouchable(getActivity());
        updateProgressBar(true, getString(StringIds.eos_ms_dialog_progress_wait_message_customer_data));
        mRequestTask = executeRequest(new CustomerDataSaveRequest(mActivity, requestObject), mCustomerDataSendListener);
    }

    private <T> RequestTask<T> executeRequest(BaseHttpRequest<T> request, RequestCallback<T> listener) {
        RequestTask<T> requestTask = new RequestTask<>(listener);
        requestTask.start(request, TAG);
        return requestTask;
    }

    /**
     * Requires mFieldHandler. The contact map becomes JSON and fills the customer block; phone and
     * photo are applied separately, the photo once for each identifier in IDENTS_PHOTO.
     */
    private void fillContactData(HashMap<String, String> contactData) {
        final JsonObject contactJson = GsonUtils.getGson().toJsonTree(contactData).getAsJsonObject();
        layoutFieldsInitializing = true;
        mFieldHandler.fillFieldsInBlock(contactJson, "customer", true);
        layoutFieldsInitializing = false;
        ContactDataLoader.applyPhone(contactData, mFieldHandler);
        for (LayoutFieldIdentification ident : IDENTS_PHOTO) {
            ContactDataLoader.applyPhoto(contactData, mFieldHandler, ident);
        }
    }

    /**
     * A user who is not yet registered and authenticated gets a sign-up success tracked; the
     * caller then receives RESULT_OK with the username and password as extras.
     */
    private void finishCustomerDataFragment(String username, String password) {
        if (getContext() != null && !MobileShopSession.isRegisteredAndAuthenticated(getContext())) {
            Tracking.getTracker().trackButtonEvent(getString(StringIds.eos_ms_tickeos_tracking_sign_up_success_done));
        }
        popBackStackOrFinishActivity();
        Intent resultData = new Intent();
        resultData.putExtra(ARG_USERNAME, username);
        resultData.putExtra(ARG_PASSWORD, password);
        deliverResult(Activity.RESULT_OK, resultData);
    }

    /**
     * Rebuilds the form and applies all pending data in a fixed order; the flag stays set
     * throughout, so every change callback raised while filling is ignored.
     */
    private void recomputeBlockViews() {
        layoutFieldsInitializing = true;

        if (mCustomerData != null) {
            // The layout is rebuilt from scratch, so views from an earlier pass are removed first.
            mInflationArea.removeAllViews(); // clear view before inflate again

            LayoutBlockManager blockManager = new LayoutBlockManager(this, mInflationArea, false);

            // add contact chooser
            if (!mLoginRequired && BackendManager.getActiveBackend().hasFeatureFillWithContactData()
                    && PermissionUtils.hasContactsPermission(getActivity())) {
                View contactChooser = LayoutInflater.from(getActivity()).inflate(
                        LayoutIds.eos_ms_tickeos_block_fillwithcontact, mInflationArea, false);
                contactChooser.findViewById(IdResources.tickeos_fillwithcontact).setOnClickListener(this);

                // add contact chooser to end of parent view
                mInflationArea.addView(contactChooser);
            }

            blockManager.addBlocks(mCustomerData.getLayoutBlocks());
            hideBigProgressBar();
            // A new handler replaces any earlier one; this fragment is passed to it as a listener.
            mFieldHandler = new GeneralFieldHandler(mActivity, blockManager.getBlocks(), null, this);
        }

        if (mFieldHandler != null) {
            // Refills values captured in onPause or at the last send, so a rebuilt view keeps what
            // the user had entered.
            if (mCustomerDataSendRequestJson != null) {
                mFieldHandler.fillFields(mCustomerDataSendRequestJson);
            }
        }

        // Contact data deferred by onContactDataReceived before the fragment was started is
        // applied once here.
        if (mContactData != null) {
            fillContactData(mContactData);
            mContactData = null;
        }

        // Saved field state is restored after the JSON and contact fills.
        if (mFieldHandler != null && mSavedInstanceState != null) {
            mFieldHandler.restoreInstanceState(mSavedInstanceState);
            mSavedInstanceState = null;
        }

        /* restore deferred activity callbacks */
        if (mStarted) {
            if (mFieldHandler != null) {
                replayDeferredActivityResults();
            } else {
                purgeDeferredActivityResults();
            }
        }

        // If the fragment already resumed before the fields were built, onResume had no handler to
        // call, so the same steps run here.
        if (isResumed() && mFieldHandler != null) {
            mFieldHandler.onResume();
            requestRequiredPermissionsNow();
        }

        if (mErrorsToShow != null) {
            setErrors(mErrorsToShow);
            mErrorsToShow = null;
        }

        if (mFieldHandler != null) {
            // An edit not yet saved keeps the button enabled and the save hint visible after a
            // rebuild.
            if (userMustSave) {
                getNavigationController().setButtonEnabled(true);
                getNavigationController().setBottomNavigationHint(getString(StringIds.eos_ms_customer_data_hint_text));
            }
        } else if (mCustomerData == null) {
            executeCustomerDataGetRequest();
        }

        layoutFieldsInitializing = false;
    }

    /**
     * The dialog cannot be cancelled, so the screen finishes only through its button.
     */
    private void showCustomerInfoMessage(CustomerDataSaveResponse response) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity).setMessage(response.getMessage());
        CustomDialog.setDefaultButton(builder, StringIds.eos_ms_dialog_set, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finishCustomerDataFragment(response.getUsername(), response.getPassword());
            }
        }).setCancelable(false).show();
    }

    private void showRecieveCustomerDataDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(StringIds.eos_ms_customer_data_get_error_title)
                .setMessage(StringIds.eos_ms_customer_data_get_error_msg)
                .setOnCancelListener(dialog -> popBackStackOrFinishActivity())
                .setPositiveButton(StringIds.eos_ms_dialog_set,
                        (dialog, which) -> popBackStackOrFinishActivity())
                .setNegativeButton(StringIds.eos_ms_dialog_cancel,
                        (dialog, which) -> popBackStackOrFinishActivity())
                .show();
    }

    /**
     * One adapter is created lazily and reused; later calls swap in the new suggestion, while a
     * null suggestion keeps the previous one.
     */
    public SuggestionAdapter getSuggestionAdapter(Suggestion suggestion) {
        if (mSuggestionAdapter == null) {
            mSuggestionAdapter = new SuggestionAdapter(mActivity, suggestion);
        }
        if (suggestion != null) {
            mSuggestionAdapter.setSuggestion(suggestion);
        }
        return mSuggestionAdapter;
    }

    /**
     * Reverses showBigProgressBar so the form becomes visible.
     */
    public void hideBigProgressBar() {
        mProgressBar.setVisibility(View.GONE);
        mProgressText.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isAuthenticationRequired() {
        return mLoginRequired;
    }

    @Override
    public void notifyFieldPermissionRequired(String reqPermission) {
        super.notifyFieldPermissionRequired(reqPermission);
        if (isResumed()) {
            requestRequiredPermissionsNow();
        }
    }

    /**
     * Results are delivered only when fields exist and the fragment is started; otherwise they are
     * deferred and replayed in onStart or recomputeBlockViews.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mFieldHandler != null && mStarted) {
            mFieldHandler.onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            deferActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns true, so the press is consumed, only when a save prompt is shown; otherwise normal
     * back handling goes on.
     */
    @Override
    public boolean onBackPressed() {
        if (getActivity() != null) {
            /* Clear the focus of the currently focused view. */
            View v = getActivity().getCurrentFocus();
            if (v != null) {
                v.clearFocus();
            }
        }

        if (isVisible() && userMustSave) {
            AlertDialog.Builder dialog = CustomInfoDialog.build(mActivity)
                    .setMessage(getString(StringIds.eos_ms_customer_data_save_dialog_text))
                    .setTitle(null);

            // Saving from the prompt runs the same validation and send path as the navigation
            // button.
            dialog.setPositiveButton(StringIds.eos_ms_button_save, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    executeCustomerDataSendRequest();
                }
            });

            // Dismissing leaves the screen without saving the edits.
            dialog.setNegativeButton(StringIds.eos_ms_customer_data_save_dialog_button_dismiss, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    popBackStackOrFinishActivity();
                }
            });

            dialog.setNeutralButton("", null);

            dialog.show();
            return true;
        }
        return false;
    }

    /**
     * The fill-with-contact button is told apart by its id; any other view is the navigation
     * button registered in setupNavigation.
     */
    @Override
    public void onClick(View v) {
        /* Clear the focus of the currently focused view. */
        View focusView = getActivity().getCurrentFocus();
        if (focusView != null) {
            focusView.clearFocus();
        }
        if (v.getId() == IdResources.tickeos_fillwithcontact) {
            showContactPicker();
        } else {
            Tracking.getTracker().trackButtonEvent(mTrackingKey);
            executeCustomerDataSendRequest();
        }
    }

    /**
     * Before onStart the data is kept and applied by recomputeBlockViews.
     */
    @Override
    protected void onContactDataReceived(HashMap<String, String> contactData) {
        if (mStarted) {
            fillContactData(contactData);
        } else {
            /* Defer contact data until the fragment is started. */
            mContactData = contactData;
        }
    }

    /**
     * A fields response in saved state takes priority over the one in the arguments; field state
     * is kept only when the handler flag was saved.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        Bundle args = getArguments();
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean(KEY_HAVE_FIELDHANDLER)) {
                mSavedInstanceState = savedInstanceState;
            }
            mCustomerData = savedInstanceState.getParcelable(KEY_CUSTOMER_DATA);
        }
        if (args != null && mCustomerData == null) {
            mCustomerData = args.getParcelable(KEY_CUSTOMER_DATA);
        }

        if (mCustomerData != null)
            mLoginRequired = mCustomerData.usedAuthentication();

        if (args != null) {
            mErrorsToShow = args.getParcelableArrayList(KEY_VALIDATION_ERRORS);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The info menu item is removed while this screen is shown.
        menu.removeItem(IdResources.tickeos_main_menu_info);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(LayoutIds.eos_ms_fragment_customerdata, container, false);

        mScrollView = view.findViewById(IdResources.tickeos_account_scrollview);
        mInflationArea = view.findViewById(IdResources.tickeos_account_inflation_area);

        mProgressBar = view.findViewById(IdResources.tickeos_progressbar_big_bar);
        mProgressText = view.findViewById(IdResources.tickeos_progressbar_big_text);
        mProgressbarHorizontal = view.findViewById(IdResources.progressbar_horizontal);
        mProgressbarText = view.findViewById(IdResources.progressbar_text);

        // Replaces the value set in onCreate; it is used only once a field handler exists.
        mSavedInstanceState = savedInstanceState;

        // A captured request JSON means the view is being rebuilt, so the form is recomputed;
        // otherwise the fields are loaded only when no response is known yet.
        if (mCustomerDataSendRequestJson != null) {
            recomputeBlockViews();
        } else {
            if (mCustomerData == null) {
                executeCustomerDataGetRequest();
            } else {
                recomputeBlockViews();
            }
        }

        return view;
    }

    @Override
    public void onDestroy() {
        dismissSuggestionDialog();
        // Clears the save hint so it does not remain on the shared navigation bar.
        getNavigationController().setBottomNavigationHint("");
        super.onDestroy();
    }

    @Override
    public void onFieldActivityResult(FieldIdentifier fieldIdentifier, int requestCode, int resultCode,
            Intent data) {
        if (mFieldHandler != null) {
            mFieldHandler.onFieldActivityResult(fieldIdentifier, requestCode, resultCode, data);
        }
    }

    /**
     * Any change enables the button; only edits by an authenticated user outside programmatic
     * filling mark the form as needing a save.
     */
    @Override
    public void onFieldValueChanged(LayoutFieldManager layoutFieldManager) {
        getNavigationController().setButtonEnabled(true);
        if (!layoutFieldsInitializing && MobileShopSession.isAuthenticated(getContext())) {
            userMustSave = true;
            getNavigationController().setBottomNavigationHint(getString(StringIds.eos_ms_customer_data_hint_text));
        }
    }

    /**
     * Each option parameter overwrites a value in the stored JSON only when that block and field
     * already exist; for example an option with block customer, name city and a new value replaces
     * customer.city and is skipped if the customer block has no city key. The patched JSON is then
     * sent without new local validation.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (SuggestionOptionParameter option : mSuggestionAdapter.getItem(position).getParameters()) {
            if (mCustomerDataSendRequestJson.has(option.getRequestBlockName())) {
                JsonObject requestBlock = mCustomerDataSendRequestJson.get(option.getRequestBlockName()).getAsJsonObject();
                if (requestBlock.has(option.getName())) {
                    requestBlock.addProperty(option.getName(), option.getValue());
                }
            }
        }
        executeCustomerDataSendRequest(mCustomerDataSendRequestJson);

        dismissSuggestionDialog();
    }

    /**
     * Captures the entered values for a later rebuild; a running save is cancelled and its
     * blocking undone, because its callback would ignore a hidden fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        mCustomerDataSendRequestJson = createDataSendRequestJson();
        if (mRequestTask != null && mRequestTask.getStatus() == AsyncTask.Status.RUNNING) {
            mRequestTask.cancel(true);
            updateProgressBar(false, "");
            WindowFlagManagerUtil.clearWindowFlagsNotTouchable(getActivity());
            getNavigationController().setButtonEnabled(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        // For each granted camera permission entry, image capture starts on every photo field that
        // can be found.
        switch (requestCode) {
            case (CAMERA_PERMISSION_REQUEST_CODE): {
                LogCat.v(TAG, "CameraPermissionResult RequestCode: " + requestCode);
                for (int i = 0; i < permissions.length; i++) {
                    if (permissions[i].equals(CAMERA_PERMISSION) && grantResults[i] == CAMERA_PERMISSION_GRANTED) {
                        for (LayoutFieldIdentification ident : IDENTS_PHOTO) {
                            ViewTypeProfileImage viewTypeProfileImage = ContactDataLoader.getViewTypeProfileImage(mFieldHandler, ident);
                            if (viewTypeProfileImage != null) {
                                viewTypeProfileImage.startImageCapture();
                            }
                        }
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mFieldHandler != null) {
            mFieldHandler.onResume();
            requestRequiredPermissionsNow();
        }
        // The tracked page depends on whether the user is registered and authenticated.
        if (getContext() != null) {
            if (MobileShopSession.isRegisteredAndAuthenticated(getContext())) {
                Tracking.getTracker().trackPageEvent((Activity) getContext(), getString(StringIds.eos_ms_tickeos_tracking_view_customer_data));
            } else {
                Tracking.getTracker().trackPageEvent((Activity) getContext(), getString(StringIds.eos_ms_tickeos_tracking_view_native_register));
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The response is saved separately only when it is not already in the arguments.
        if (getArguments().getParcelable(KEY_CUSTOMER_DATA) == null) {
            outState.putParcelable(KEY_CUSTOMER_DATA, mCustomerData);
        }
        if (mFieldHandler != null) {
            outState.putBoolean(KEY_HAVE_FIELDHANDLER, true);
            mFieldHandler.saveInstanceState(outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mStarted = true;
        // Results deferred while stopped are replayed once started; the back-press listener is set
        // here.
        replayDeferredActivityResults();
        mActivity.setLocalOnBackPressedListener(this);
    }

    @Override
    public void onStop() {
        mStarted = false;
        super.onStop();
    }

    /**
     * Requires mFieldHandler; after marking the fields it scrolls to the first error.
     */
    public void setErrors(List<ValidationError> mErrors) {
        mFieldHandler.setErrors(mErrors);
        EosViewUtils.scrollToErrorField(mFieldHandler, mScrollView);
    }

    @Override
    protected void setupNavigation() {
        getNavigationController().show();
        String title;
        String button;
        // Only a non-anonymous, authenticated session gets the edit title, the change button and
        // the save tracking key; every other case is treated as sign-up.
        if (MobileShopSession.getAuthType(getContext()) != MobileShopAuthType.ANONYMOUS && MobileShopSession.isAuthenticated(getContext())) {
            title = getString(StringIds.eos_ms_customer_data_logged_in_title);
            button = getString(StringIds.eos_ms_change_sign);
            mTrackingKey = getString(StringIds.eos_ms_tickeos_tracking_customer_data_save);
        } else {
            title = getString(StringIds.eos_ms_customer_data_title);
            button = getString(StringIds.eos_ms_sign_up);
            mTrackingKey = getString(StringIds.eos_ms_tickeos_tracking_sign_up_save);
        }
        getNavigationController().setHeadline(title);
        getNavigationController().updateButton(button, this);
        getNavigationController().setBottomNavigationHint("");
    }

    public void showBigProgressBar(@NonNull Context context) {
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressText.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.GONE);
        int message;
        // The loading text depends on whether the user is registered and authenticated.
        if (MobileShopSession.isRegisteredAndAuthenticated(context)) {
            message = StringIds.eos_ms_progress_customerdata_load_loggedin;
        } else {
            message = StringIds.eos_ms_progress_customerdata_load_loggedout;
        }
        mProgressText.setText(message);
    }
}

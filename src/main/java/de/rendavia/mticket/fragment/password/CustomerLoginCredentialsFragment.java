/*
 * Shows a form whose fields are described by the server, and sends the entered values back to be
 * saved. When the fragment starts, a fields request runs. Its callback passes the returned layout
 * blocks to inflateLayoutBlocks, which renders them through mLayoutBlockManager and wraps them in
 * mFieldHandler. The save button, or the save choice in the back-press dialog, calls
 * executeSaveRequest, which posts the field values. The save callback then shows a success dialog,
 * marks field errors, shows an error dialog, or logs out when the server asks. Two flags are
 * shared: layoutFieldsInitializing mutes change tracking while fields are built, and userMustSave,
 * set by edits, decides whether leaving needs a warning.
 */
package de.rendavia.mticket.fragment.password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.CustomDialog;
import de.rendavia.mticket.CustomErrorDialog;
import de.rendavia.mticket.CustomInfoDialog;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.helper.WindowFlagManagerUtil;
import de.rendavia.mticket.model.password.CustomerLoginCredentialsFieldsResponse;
import de.rendavia.mticket.model.password.CustomerLoginCredentialsSaveResponse;
import de.rendavia.mticket.model.product.BaseLayoutBlock;
import de.rendavia.mticket.request.BaseHttpRequest;
import app.core.HttpResponseStatus;
import de.rendavia.mticket.request.password.CustomerLoginCredentialsFieldsRequest;
import de.rendavia.mticket.request.password.CustomerLoginCredentialsSaveRequest;
import de.rendavia.mticket.session.LoggingLogoutCallback;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.tracking.Tracking;
import de.rendavia.mticket.view.FieldHandler;
import de.rendavia.mticket.view.GeneralFieldHandler;
import de.rendavia.mticket.view.LayoutBlockManager;
import de.rendavia.mticket.view.LayoutFieldManager;

import eos.IdResources;
import eos.LayoutIds;
import eos.StringIds;
import eos.RequestTask;
import eos.RequestTask.RequestCallback;
import eos.RequestResult;

import java.net.HttpURLConnection;
import java.util.List;

public class CustomerLoginCredentialsFragment extends BaseFragment
        implements View.OnClickListener, LayoutFieldManager.OnFieldValueChangedListener, TickeosActivity.OnBackPressedListener {

    @SuppressWarnings("WeakerAccess")
    public static final String TAG = "CustomerLoginCredentialsFragment";

    /**
     * Stays null until a fields response with blocks arrives. executeSaveRequest and the save
     * callback check for null, so a save before loading does nothing.
     */
    private FieldHandler mFieldHandler;

    private ProgressBar mProgressBar;
    private TextView mProgressText;

    private LayoutBlockManager mLayoutBlockManager;
    private LinearLayout mInflationArea;
    /**
     * True only while inflateLayoutBlocks builds the fields. Change events fired during
     * construction are then ignored instead of counting as user edits.
     */
    private boolean layoutFieldsInitializing = false;
    /**
     * Set by the first user edit. It enables the save-warning dialog in onBackPressed and brings
     * back the hint after a fields reload.
     */
    private boolean userMustSave = false;

    /**
     * Handles the fields response, which is requested on every onStart.
     */
    private final RequestCallback<CustomerLoginCredentialsFieldsResponse> mPasswordChangeFieldsListener = new RequestCallback<CustomerLoginCredentialsFieldsResponse>() {
        @Override
        public void onRequestResult(RequestResult<CustomerLoginCredentialsFieldsResponse> result) {
            // If the fragment is no longer visible, the whole result is dropped, including errors,
            // because the views and navigation it touches belong to a screen the user has left.
            if (!isVisible()) {
                return;
            }

            hideBigProgressBar();
            updateProgressBar(false, "");

            getNavigationController().setButtonEnabled(true);
            // executeFieldsRequest cleared the bottom hint, so it is shown again when the user had
            // already edited fields.
            if (userMustSave) {
                getNavigationController().setButtonEnabled(true);
                getNavigationController().setBottomNavigationHint(getString(StringIds.eos_ms_customer_data_hint_text));
            }

            // A null response is only logged. The spinner is already hidden and the button
            // enabled, so the form area is just left empty.
            if (result.getResponse() != null) {
                HttpResponseStatus status = result.getResponse().getHttpResponseStatus();

                if (status.getStatusCode() == HttpURLConnection.HTTP_OK) {
                    inflateLayoutBlocks(result.getResult().getLayoutBlocks());
                } else {
                    CustomErrorDialog.build(mActivity, status).show();

                    Tracking.getTracker().trackErrorEvent("global", CustomErrorDialog.getMessage(getActivity(), status, null).toString());
                }
            } else {
                LogCat.e(TAG, "onRequestResult: reponse object is null");
            }
        }

        @Override
        public void onAuthRequired() {
            // do nothing
        }
    };
    /**
     * Handles the save response. It resets the progress state that executeSaveRequest set up, then
     * shows success or errors, then acts on any next action from the server.
     */
    private final RequestCallback<CustomerLoginCredentialsSaveResponse> mPasswordChangeSaveListener = new RequestCallback<CustomerLoginCredentialsSaveResponse>() {

        @Override 
        public void onRequestResult(RequestResult<CustomerLoginCredentialsSaveResponse> result) {
            if (result.getResponse() == null) {
                LogCat.e(TAG, "onRequestResult: password change reponse is null");
                return;
            }

            HttpResponseStatus result_httpStatus = result.getResponse().getHttpResponseStatus();
            // With no parsed result, the UI is reset only when visible, but the error dialog and
            // the tracking event are produced either way.
            if (result.getResult() == null) {
                if (isVisible()) {
                    hideBigProgressBar();
                    updateProgressBar(false, "");
                    WindowFlagManagerUtil.clearWindowFlagsNotTouchable(getActivity());
                    getNavigationController().setButtonEnabled(true);
                }
                CustomErrorDialog.build(mActivity, result_httpStatus).show();

                Tracking.getTracker().trackErrorEvent("global", CustomErrorDialog.getMessage(getActivity(), result_httpStatus, null).toString());

                return;
            }

            // Records whether the success dialog is in place. Its dismiss listener already
            // navigates back, so the logout branch pops only when this is false, and does not
            // leave the screen twice.
            boolean closed = false;
            final CustomerLoginCredentialsSaveResponse dataObject = result.getResult();

            if (isVisible()) {
                hideBigProgressBar();
                updateProgressBar(false, "");
                WindowFlagManagerUtil.clearWindowFlagsNotTouchable(getActivity());

                getNavigationController().setButtonEnabled(true);

                // Success needs both HTTP 200 and a body without errors. For example, a 200 whose
                // body has errors goes to the else branch and the errors are marked on the fields.
                if (result_httpStatus.getStatusCode() == HttpURLConnection.HTTP_OK &&
                        (!dataObject.hasErrors())
                ) {
                    String messageSuccess = getString(StringIds.eos_ms_passwordchange_saved_successful_msg);
                    // A message from the server takes priority over the built-in success text.
                    if (dataObject.hasMessage()) {
                        messageSuccess = dataObject.getMessage();
                    }

                    // A username returned by the server is written to the session, keeping the
                    // stored login in line with the changed credentials.
                    if (dataObject.hasUsername() ) {
                        MobileShopSession.updateUsername(mActivity, dataObject.getUsername());
                    }

                    AlertDialog.Builder builder = CustomInfoDialog.build(mActivity);
                    builder.setMessage(messageSuccess);
                    builder.setTitle(null);
                    // Navigation happens on dismiss, so the OK button's empty handler and any
                    // other way of closing the dialog both lead back.
                    builder.setOnDismissListener((dialog) -> popBackStackOrFinishActivity());

                    CustomDialog.setDefaultButton(builder, StringIds.eos_ms_dialog_set,
                            (dialog, which) -> { }
                    ).show();

                    closed = true;

                } else {
                    // try to set the errors
                    if (mFieldHandler != null && dataObject.hasErrors()) {
                        // Errors the body can map to fields are shown on the fields themselves.
                        // The generic dialog built from the HTTP status is used only when there
                        // are none or no handler exists.
                        mFieldHandler.setErrors(dataObject.getErrors());
                    } else {
                        // ELSE show the user the error
                        CustomErrorDialog.build(mActivity, result_httpStatus).show();

                        Tracking.getTracker().trackErrorEvent("global", CustomErrorDialog.getMessage(getActivity(), result_httpStatus, null).toString());
                    }

                }
            }

            // This runs even when the fragment is not visible. The action name is compared without
            // regard to case, so "logout" also triggers it.
            if (dataObject.getNextAction() != null) {
                if ("LOGOUT".equalsIgnoreCase(dataObject.getNextAction().getAction())) {
                    LogCat.w(TAG, "Logout requested by server!");
                    logoutUser();
                    if (!closed) {
                        popBackStackOrFinishActivity();
                    }
                }
            }
        }

        // Logs out only when the session's current auth type is registered. Otherwise nothing
        // happens, though the caller may still pop back.
        private void logoutUser() {
            if (MobileShopSession.isCurrentAuthTypeRegistered(getContext())) {
                MobileShopSession.logout(getContext(), true, new LoggingLogoutCallback());
            }
        }

        @Override
        public void onAuthRequired() {
            LogCat.w(TAG, "onAuthRequired");
        }
    };

    @Override
    public boolean isAuthenticationRequired() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu is not called and the info item would stay in the
        // menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.removeItem(IdResources.tickeos_main_menu_info);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(LayoutIds.eos_ms_fragment_passwordchange, container, false);

        mProgressBar = contentView.findViewById(IdResources.tickeos_progressbar_big_bar);
        mProgressText = contentView.findViewById(IdResources.tickeos_progressbar_big_text);

        mInflationArea = contentView.findViewById(IdResources.tickeos_passwordchange_inflation_area);

        mProgressbarHorizontal = contentView.findViewById(IdResources.progressbar_horizontal);
        mProgressbarText = contentView.findViewById(IdResources.progressbar_text);

        mLayoutBlockManager = new LayoutBlockManager(this, mInflationArea, false);

        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Fields are fetched again on every start, so coming back to the fragment rebuilds the
        // form from the server.
        executeFieldsRequest();
        mActivity.setLocalOnBackPressedListener(this);
    }

    /**
     * Clears the old blocks first so that a reload does not duplicate fields. A null list leaves
     * the area empty and returns early.
     */
    private void inflateLayoutBlocks(List<BaseLayoutBlock> blocks) {
        layoutFieldsInitializing = true;
        mLayoutBlockManager.clear();
        if (blocks == null) {
            LogCat.e(TAG, "Server returning invalid response");
            return;
        }
        mLayoutBlockManager.addBlocks(blocks);

        // The handler covers the manager's current blocks and reports changes to
        // onFieldValueChanged.
        mFieldHandler = new GeneralFieldHandler(mActivity, mLayoutBlockManager.getBlocks(), null, this);
        layoutFieldsInitializing = false;
    }

    private void executeFieldsRequest() {
        // The save button stays disabled until the fields response re-enables it.
        getNavigationController().setButtonEnabled(false);
        updateProgressBar(true, "");
        getNavigationController().setBottomNavigationHint("");
        showBigProgressBar(StringIds.eos_ms_progress_passwordchange_fields);

        executeRequest(new CustomerLoginCredentialsFieldsRequest(mActivity), mPasswordChangeFieldsListener);
    }

    /**
     * Local validation must pass first. When it fails, or fields are not loaded yet, no request is
     * sent and no progress is shown.
     */
    private void executeSaveRequest() {
        // only save if the fragment has finished loading
        if (mFieldHandler != null && !mFieldHandler.hasLocalErrors(true)) {
            getNavigationController().setButtonEnabled(false);
            // Window touches are blocked until the save callback clears the flag. This stops edits
            // and repeated taps while the request is running.
            WindowFlagManagerUtil.setWindowFlagsNotTouchable(getActivity());
            updateProgressBar(true, getString(StringIds.eos_ms_dialog_progress_wait_passwordchange_save));

            getNavigationController().setBottomNavigationHint("");

            JsonObject fields = new JsonObject();
            // Values are gathered into one JSON object that forms the save request body.
            mFieldHandler.putFieldValues(fields, false, false);
            LogCat.v(TAG, "executeSaveRequest()");

            executeRequest(new CustomerLoginCredentialsSaveRequest(mActivity, fields), mPasswordChangeSaveListener);
        }
    }

    @Override
    public void onClick(View view) {
        // Focus is cleared before saving, the same step the back-press save choice takes, so no
        // field stays focused while its value is read.
        View focusedView = getActivity().getCurrentFocus();
        if (focusedView != null) {
            focusedView.clearFocus();
        }

        executeSaveRequest();
    }

    @SuppressWarnings("SameParameterValue")
    private <T> RequestTask<T> executeRequest(BaseHttpRequest<T> request, RequestCallback<T> callback) {
        RequestTask<T> task = new RequestTask<>(callback);
        task.execute(request,TAG);
        return task;
    }

    @Override
    protected void setupNavigation() {
        getNavigationController().show();
        getNavigationController().setHeadline(StringIds.eos_ms_headline_passwordchange);
        getNavigationController().updateButton(getString(StringIds.eos_ms_button_save), this);
        // Disabled until the fields response arrives, which matches executeFieldsRequest.
        getNavigationController().setButtonEnabled(false);
        getNavigationController().setBottomNavigationHint("");
    }

    /**
     * Swaps the form area for the large spinner and its message. hideBigProgressBar undoes exactly
     * these three changes.
     */
    public void showBigProgressBar(int stringId) {
        mInflationArea.setVisibility(View.GONE);

        mProgressBar.setVisibility(View.VISIBLE);
        mProgressText.setText(stringId);
        mProgressText.setVisibility(View.VISIBLE);
    }

    public void hideBigProgressBar() {
        mProgressBar.setVisibility(View.GONE);
        mProgressText.setVisibility(View.GONE);
        mInflationArea.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFieldValueChanged(LayoutFieldManager fieldManager) {
        // Events fired while fields are being built are ignored. Any later change enables saving
        // and shows the unsaved-data hint.
        if (!this.layoutFieldsInitializing) {
            userMustSave = true;
            getNavigationController().setButtonEnabled(true);
            getNavigationController().setBottomNavigationHint(getString(StringIds.eos_ms_customer_data_hint_text));
        }
    }

    @Override
    public boolean onBackPressed() {
        // only display save warning if user initiated a change
        if (isVisible() && userMustSave) {

            AlertDialog.Builder builder = CustomInfoDialog.build(mActivity)
                    .setMessage(getString(StringIds.eos_ms_customer_data_save_dialog_text))
                    .setTitle(null);

            // Saving from the dialog follows the same path as the save button. On success, the
            // success dialog's dismiss then leaves the screen.
            builder.setPositiveButton(StringIds.eos_ms_button_save, (dialog, which) -> {
                dialog.dismiss();
                View focusedView = getActivity().getCurrentFocus();
                if (focusedView != null) {
                    focusedView.clearFocus();
                }
                executeSaveRequest();
            });

            // Discarding leaves at once without sending the edited values.
            builder.setNegativeButton(StringIds.eos_ms_customer_data_save_dialog_button_dismiss,
                            (dialog, which) -> popBackStackOrFinishActivity()
            );

            builder.setNeutralButton("", null);

            builder.show();

            return true;

        } else {
            return false;
        }
    }
}

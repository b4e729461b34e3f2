/*
 * Loads a server-defined form, shows it as layout blocks and sends the entered values to link an
 * external entitlement. onStart either rebuilds the form from a fields response it already holds
 * or requests one; mGetFieldsListener stores the response and calls recomputeBlockViews. That
 * method builds the field handler, refills values, restores saved state, replays deferred activity
 * results, shows pending errors and enables the send button. The send button validates locally and
 * posts the values; LinkExternalEntitlementListener then shows inline errors, an error dialog, or
 * a success dialog and starts a ticket sync. mFieldHandler stays null until a fields response
 * arrives, so most methods check it first.
 */
package de.rendavia.mticket.fragment.linkexternal;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.CustomDialog;
import de.rendavia.mticket.CustomErrorDialog;
import de.rendavia.mticket.CustomInfoDialog;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.helper.WindowFlagManagerUtil;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.model.linkexternal.ExternalEntitlementFieldsResponse;
import de.rendavia.mticket.model.linkexternal.ExternalEntitlementResponse;
import de.rendavia.mticket.model.price.ValidationError;
import de.rendavia.mticket.request.BaseHttpRequest;
import app.core.HttpResponseStatus;
import de.rendavia.mticket.request.linkexternal.ExternalEntitlementFieldsRequest;
import de.rendavia.mticket.request.linkexternal.LinkExternalEntitlmentRequest;
import de.rendavia.mticket.tracking.Tracking;
import de.rendavia.mticket.view.FieldHandler;
import de.rendavia.mticket.view.FieldIdentifier;
import de.rendavia.mticket.view.GeneralFieldHandler;
import de.rendavia.mticket.view.LayoutBlockManager;

import eos.IdResources;
import eos.LayoutIds;
import eos.StringHelper;
import eos.StringIds;
import eos.RequestTask;
import eos.RequestResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LinkExternalEntitlementFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "LinkExternalEntitlementFragment";
    /**
     * Key for the fields response, used both in the arguments and in the saved instance state;
     * onCreate reads the saved state first and the arguments second.
     */
    public static final String KEY_EXTERNAL_ENTITLEMENT = StringHelper.concatClassName(LinkExternalEntitlementFragment.class, ".EXTERNAL_ENTITLEMENT");
    private static final String KEY_HAVE_FIELDHANDLER = StringHelper.concatClassName(LinkExternalEntitlementFragment.class, ".HAVE_FIELDHANDLER"); // persisted when FieldHandler is present

    /**
     * Key for a list of ValidationError in the arguments; onCreate reads it into mErrorsToShow so
     * the errors appear once the fields exist.
     */
    public static final String KEY_VALIDATION_ERRORS = "errors";
    private HashMap<String, String> mExternalEntitlement = null;
    private LinearLayout mInflationArea;
    private ProgressBar mProgressBar;
    private TextView mProgressText;
    private FieldHandler mFieldHandler;
    /**
     * Holds only the link request's task, so onPause can cancel a running send; the fields
     * request's task is not kept here.
     */
    private RequestTask<?> mRequestTask;
    /**
     * True between onStart and onStop; onActivityResult and recomputeBlockViews use it to decide
     * whether results go to the handler or are deferred.
     */
    private boolean mStarted;
    /**
     * Saved state kept until a field handler exists to restore it; it is cleared after one restore
     * so later rebuilds do not reapply old values.
     */
    private Bundle mSavedInstanceState;
    private ExternalEntitlementFieldsResponse mFieldsResponse;
    /**
     * Snapshot of the field values, taken on send and in onPause, and used to refill the fields
     * after the blocks are rebuilt.
     */
    private JsonObject mLinkRequestJson;
    private ArrayList<ValidationError> mErrorsToShow = null;

    public LinkExternalEntitlementFragment() {
        initArguments();
    }


    /**
     * Returns an empty object when no handler exists yet, so onPause can call this before the
     * fields have loaded.
     */
    private JsonObject createDataSendRequestJson() {
        final JsonObject requestJson = new JsonObject();

        if (mFieldHandler != null) {
            mFieldHandler.putFieldValues(requestJson, false, false);
        }

        return requestJson;
    }


    /**
     * Shows the large progress bar, so it must run after onCreateView has bound those views.
     */
    private void executeFieldsRequest() {
        updateProgressBar(true, "");

        showBigProgressBar();
        executeRequest(new ExternalEntitlementFieldsRequest(mActivity), mGetFieldsListener);
    }


    /**
     * The task is tagged with TAG and returned, so a caller may keep it for cancelling.
     */
    private <T> RequestTask<T> executeRequest(final BaseHttpRequest<T> request, final RequestTask.RequestCallback<T> callback) {
        final RequestTask<T> requestTask = new RequestTask<>(callback);
        requestTask.execute(request, TAG);
        return requestTask;
    }


    /**
     * Disables the send button and blocks touches on the window; the link listener and onPause
     * both undo this, so a new exit path must do the same.
     */
    private void executeSendRequest(JsonObject requestJson) {
        getNavigationController().setButtonEnabled(false);
        WindowFlagManagerUtil.setWindowFlagsNotTouchable(getActivity());
        final String progressMessage = getString(StringIds.eos_ms_dialog_progress_wait_message_customer_data);
        updateProgressBar(true, progressMessage);
        mRequestTask = executeRequest(new LinkExternalEntitlmentRequest(mActivity, requestJson), LinkExternalEntitlementListener);
    }


    /**
     * Rebuilds the whole form from mFieldsResponse, replacing any views already in the inflation
     * area, then layers state onto the new handler in a fixed order. Snapshot values come first,
     * then saved state, which can override them. Deferred activity results follow, and pending
     * errors come last. When no response exists and no handler could be built, it falls through to
     * fetching the fields.
     */
    private void recomputeBlockViews() {

        if (mFieldsResponse != null) {
            mInflationArea.removeAllViews();
            LayoutBlockManager blockManager = new LayoutBlockManager(this, mInflationArea, false);
            blockManager.addBlocks(mFieldsResponse.getLayoutBlocks());

            hideBigProgressBar();

            mFieldHandler = new GeneralFieldHandler(mActivity, blockManager.getBlocks(), null);
        }

        if (mFieldHandler != null && mLinkRequestJson != null) {
            mFieldHandler.fillFields(mLinkRequestJson);
        }

        if (mExternalEntitlement != null) {
            JsonObject externalEntitlement = GsonUtils.getGson().toJsonTree(mExternalEntitlement).getAsJsonObject();

            mFieldHandler.fillFieldsInBlock(externalEntitlement, "external_entitlement", true);
            mExternalEntitlement = null;
        }

        if (mFieldHandler != null && mSavedInstanceState != null) {
            mFieldHandler.restoreInstanceState(mSavedInstanceState);
            mSavedInstanceState = null;
        }

        // Only when started; onStart calls this before setting mStarted and replays on its own
        // afterwards. Without a handler, deferred results are purged because nothing could receive
        // them.
        if (mStarted) {
            if (mFieldHandler != null) {
                replayDeferredActivityResults();
            } else {
                purgeDeferredActivityResults();
            }
        }

        if (isResumed() && mFieldHandler != null) {
            mFieldHandler.onResume();
        }

        if (mErrorsToShow != null && mFieldHandler != null) {
            setErrors(mErrorsToShow);
            mErrorsToShow = null;
        }

        // The button is enabled only here, once a handler exists; setupNavigation starts it
        // disabled.
        if (mFieldHandler != null) {
            getNavigationController().setButtonEnabled(true);
        } else if ((mFieldsResponse == null)) {
            executeFieldsRequest();
        }
    }


    /**
     * A null response leads to a retry dialog, and a non-200 status to an error dialog whose
     * button leaves the screen. With a 200, the result is also stored in the arguments so a
     * recreated fragment reuses it instead of fetching again.
     */
    private final eos.RequestTask.RequestCallback<ExternalEntitlementFieldsResponse> mGetFieldsListener = new eos.RequestTask.RequestCallback<ExternalEntitlementFieldsResponse>() {

        public void onRequestResult(RequestResult<ExternalEntitlementFieldsResponse> requestResult) {
            // A result that arrives while the fragment is not visible is dropped, and nothing else
            // will retry it.
            if (!isVisible()) {
                // only handle the callback while this fragment is visible
                return;
            }

            updateProgressBar(false, "");

            if (requestResult.getResponse() != null) {
                final HttpResponseStatus status = requestResult.getResponse().getHttpResponseStatus();

                if (status.getStatusCode() == 200) {
                    mFieldsResponse = requestResult.getResult();

                    final Bundle args = getArguments();
                    if (args != null) {
                        args.putParcelable(KEY_EXTERNAL_ENTITLEMENT, mFieldsResponse);
                    }

                    recomputeBlockViews();
                } else {
                    CustomDialog.setDefaultButton(CustomErrorDialog.build(mActivity, status), StringIds.eos_ms_dialog_set, new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int which) {
                            popBackStackOrFinishActivity();
                        }
                    }).show();

                    Tracking.getTracker().trackErrorEvent("global", CustomErrorDialog.getMessage(getActivity(), status, null).toString());
                }
            } else {
                // A null response here means no HTTP response was received, as opposed to an error
                // status.
                showReceiveExternalEntitlementDialog();
            }
        }


        @Override
        public void onAuthRequired() {
        }
    };

    /**
     * Listener that is notified when the link request did return some result (data or error)
     */
    private final RequestTask.RequestCallback<ExternalEntitlementResponse> LinkExternalEntitlementListener = new RequestTask.RequestCallback<ExternalEntitlementResponse>() {
        // Clears the progress bar, the touch block and the disabled button before checking the
        // outcome, so every branch below leaves the screen usable again.
        public void onRequestResult(final RequestResult<ExternalEntitlementResponse> requestResult) {
            if (!isVisible()) {
                // only handle the callback while this fragment is visible
                return;
            }

            updateProgressBar(false, "");
            WindowFlagManagerUtil.clearWindowFlagsNotTouchable(getActivity());
            getNavigationController().setButtonEnabled(true);

            // No dialog is shown here; the request ends silently apart from the log entry.
            if (requestResult.getResponse() == null) {
                LogCat.e(TAG, "onRequestResult: password change reponse is null");
                return;
            }

            HttpResponseStatus status = requestResult.getResponse().getHttpResponseStatus();
            if (requestResult.getResult() == null) {
                CustomErrorDialog.build(mActivity, status).show();

                Tracking.getTracker().trackErrorEvent("global", CustomErrorDialog.getMessage(getActivity(), status, null).toString());
                return;
            }
            final ExternalEntitlementResponse result = requestResult.getResult();
            // Validation errors win over the status. For example, a 200 with hasErrors() true
            // marks the fields inline, while a 500 without errors shows the error dialog.
            if (status.getStatusCode() != 200 || result.hasErrors()) {
                // validation errors?
                if (mFieldHandler != null && result.hasErrors()) {
                    mFieldHandler.setErrors(result.getErrors());
                } else {
                    CustomErrorDialog.build(mActivity, status).show();

                    Tracking.getTracker().trackErrorEvent("global", CustomErrorDialog.getMessage(getActivity(), status, null).toString());
                }
            } else {
                final String dialogMessage = getString(StringIds.eos_ms_external_entitlement_successful_msg);

                // The sync starts at once, not when the button is pressed; the button only moves
                // on through showFragmentAfterPurchase(false).
                CustomDialog.setDefaultButton(CustomInfoDialog.build(mActivity).
                        setMessage(dialogMessage).setTitle(getString(StringIds.eos_ms_external_entitlement_successful_title)),
                        StringIds.eos_ms_dialog_set, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        mActivity.getEosFragmentManager().showFragmentAfterPurchase(false);
                    }
                }).show();
                startTicketSyncService(true);
            }
        }


        @Override
        public void onAuthRequired() {
        }
    };


    /**
     * When not resumed, the request is left to the base class to handle later.
     */
    @Override
    public void notifyFieldPermissionRequired(final String permission) {
        super.notifyFieldPermissionRequired(permission);
        if (isResumed()) {
            requestRequiredPermissionsNow();
        }
    }


    /**
     * Results are deferred until the handler exists and the fragment is started;
     * replayDeferredActivityResults later delivers them through this same method.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mFieldHandler == null || !mStarted) {
            deferActivityResult(requestCode, resultCode, data);
            return;
        }

        mFieldHandler.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        // Clearing focus first lets a field that is still being edited commit its value before
        // validation.
        final View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }

        if (mFieldHandler == null) return;

        // Passes true to hasLocalErrors, and the request is sent only when no local errors are
        // reported, so invalid input never reaches the server.
        final boolean hasLocalErrors = mFieldHandler.hasLocalErrors(true);
        if (!hasLocalErrors) {
            mLinkRequestJson = createDataSendRequestJson();
            executeSendRequest(mLinkRequestJson);
        }
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();

        // A saved field state is kept only when KEY_HAVE_FIELDHANDLER was written, meaning a
        // handler existed at save time.
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean(KEY_HAVE_FIELDHANDLER)) {
                mSavedInstanceState = savedInstanceState;
            }

            mFieldsResponse = savedInstanceState.getParcelable(KEY_EXTERNAL_ENTITLEMENT);
        }

        // The saved state takes priority; the arguments are the fallback for the fields response.
        if (args != null && mFieldsResponse == null) {
            mFieldsResponse = args.getParcelable(KEY_EXTERNAL_ENTITLEMENT);
        }

        if (args != null) {
            mErrorsToShow = args.getParcelableArrayList(KEY_VALIDATION_ERRORS);
        }
    }


    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        menu.removeItem(IdResources.tickeos_main_menu_info);
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(LayoutIds.eos_ms_fragment_link_external_entitlement, container, false);
        mInflationArea = rootView.findViewById(IdResources.tickeos_external_inflation_area);
        mProgressBar = rootView.findViewById(IdResources.tickeos_progressbar_big_bar);
        mProgressText = rootView.findViewById(IdResources.tickeos_progressbar_big_text);
        // These two fields are not declared in this class and are bound from the same root layout.
        mProgressbarHorizontal = rootView.findViewById(IdResources.progressbar_horizontal);
        mProgressbarText = rootView.findViewById(IdResources.progressbar_text);
        return rootView;
    }


    @Override
    public void onFieldActivityResult(FieldIdentifier identifier, int requesCode, int resultCode, Intent data) {
        if (mFieldHandler != null) {
            mFieldHandler.onFieldActivityResult(identifier, requesCode, resultCode, data);
        }
    }

    /**
     * The values are snapshotted so that onStart takes the rebuild path and refills the fields
     * after returning.
     */
    @Override
    public void onPause() {
        super.onPause();

        mLinkRequestJson = createDataSendRequestJson();

        // Cancelling a running send also undoes its UI lock here, because the listener will not
        // run to do it.
        if (mRequestTask != null && mRequestTask.getStatus() == AsyncTask.Status.RUNNING) {
            mRequestTask.cancel(true);
            updateProgressBar(false, "");
            WindowFlagManagerUtil.clearWindowFlagsNotTouchable(getActivity());
            getNavigationController().setButtonEnabled(true);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        if (mFieldHandler != null) {
            mFieldHandler.onResume();
        }
    }


    /**
     * The response is written to outState only when the arguments lack it, since onCreate falls
     * back to the arguments anyway.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle args = getArguments();
        if (args.getParcelable(KEY_EXTERNAL_ENTITLEMENT) == null) {
            outState.putParcelable(KEY_EXTERNAL_ENTITLEMENT, mFieldsResponse);
        }

        if (mFieldHandler != null) {
            outState.putBoolean(KEY_HAVE_FIELDHANDLER, true);
            mFieldHandler.saveInstanceState(outState);
        }
    }


    /**
     * With a snapshot or a held response the form is rebuilt; with neither, the fields are
     * requested. Deferred activity results are replayed after mStarted is set.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (mLinkRequestJson != null) {
            recomputeBlockViews();
        } else if (mFieldsResponse == null) {
            executeFieldsRequest();
        } else {
            recomputeBlockViews();
        }

        mStarted = true;
        replayDeferredActivityResults();
    }


    @Override
    public void onStop() {
        mStarted = false;

        super.onStop();
    }


    /**
     * Requires a non-null handler; recomputeBlockViews checks for one before calling this.
     */
    public void setErrors(List<ValidationError> errorsList) {
        mFieldHandler.setErrors(errorsList);
    }


    @Override
    protected void setupNavigation() {
        getNavigationController().show();
        getNavigationController().setHeadline(getString(StringIds.eos_ms_tickeos_option_group_title_external));
        getNavigationController().updateButton(getString(StringIds.eos_ms_btn_send), this);
        getNavigationController().setButtonEnabled(false);
    }

    public void showBigProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressText.setVisibility(View.VISIBLE);
        mProgressText.setText(StringIds.eos_ms_progress_external_entitlement_load_fields);
    }

    public void hideBigProgressBar() {
        mProgressBar.setVisibility(View.GONE);
        mProgressText.setVisibility(View.GONE);
    }

    /**
     * Returns the result of the library's ticket sync; the link listener calls it with true after
     * a successful link.
     */
    protected boolean startTicketSyncService(final boolean clearBeforeStart) {
        return TickeosLibraryInternal.syncTickets(getActivity(), clearBeforeStart, false, true);
    }

    /**
     * Shown when the fields request gets no response: the positive button retries the request,
     * while cancel or dismissal leaves the screen.
     */
    private void showReceiveExternalEntitlementDialog() {
        new AlertDialog.Builder(mActivity)
                .setTitle(StringIds.eos_ms_error_external_entitlement_title)
                .setMessage(StringIds.eos_ms_error_external_entitlement_msg)
                .setOnCancelListener(dialog -> popBackStackOrFinishActivity())
                .setPositiveButton(StringIds.eos_ms_dialog_set,
                        (dialog, which) -> executeFieldsRequest())
                .setNegativeButton(StringIds.eos_ms_dialog_cancel,
                        (dialog, which) -> popBackStackOrFinishActivity())
                .show();

        Tracking.getTracker().trackErrorEvent("global", getString(StringIds.eos_ms_error_external_entitlement_msg));
    }

    /**
     * Returns true.
     */
    @Override
    public boolean isAuthenticationRequired() {
        return true;
    }
}

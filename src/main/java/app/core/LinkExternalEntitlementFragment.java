/*
 * Lets a signed-in user link an external entitlement: the field definitions are fetched from the
 * backend, inflated as a form into inflationArea, and the entered values are posted to the link
 * endpoint from the send button. onStart rebuilds the form from fields already held in saved state
 * or arguments, or requests them, and entitlementCallback binds once they arrive.
 * bindEntitlementForm is where saved values, restored view state, queued activity results and
 * pending errors are applied, each only once a form exists. linkCallback lifts the touch lock
 * taken in onClick and shows success, field errors or a status dialog.
 */
package app.core;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public class LinkExternalEntitlementFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The same key is used in the arguments and in the saved-state bundle; onCreate prefers the
     * saved-state copy and falls back to the arguments.
     */
    public static final String EXTERNAL_ENTITLEMENT_KEY = LinkExternalEntitlementFragment.class.getName() + ".EXTERNAL_ENTITLEMENT";

    /**
     * Saved-state flag that tells onCreate to keep the bundle so the form can restore from it
     * once it exists.
     */
    public static final String HAVE_FIELDHANDLER_KEY = LinkExternalEntitlementFragment.class.getName() + ".HAVE_FIELDHANDLER";

    /**
     * Callback for the EntitlementFields
     */
    public final LoadTask.LoadOnDone<EntitlementFields> entitlementCallback = new LoadTask.LoadOnDone<EntitlementFields>() {

        @Override
        public final void onStarted() {
        }

        @Override
        public final void onResult(ApiResponse2<EntitlementFields> response) {
            // A result that arrives while the fragment is hidden is dropped without storing the
            // fields, so a later onStart can request them again.
            if (!isVisible()) {
                return;
            }
            ErrorPayload erp = response.rawResponse;

            if (erp != null) {
                if (erp.status.getStatusCode() == 200) {
                    entitlement = response.body;
                    // Storing the fields in the arguments lets onCreate rebind without a reload,
                    // and onSaveInstanceState then skips saving them again.
                    if (getArguments() != null) {
                        getArguments().putParcelable(LinkExternalEntitlementFragment.EXTERNAL_ENTITLEMENT_KEY, entitlement);
                    }
                    bindEntitlementForm();
                } else {
                    // unexpected backend status
                    EosAlertDialogBuilder builder = ErrorDialogFactory.createStatusDialog(mActivity, erp.status);
                    builder.setNeutralButton(R.string.eos_ms_dialog_set, new FieldsErrorDialogListener(LinkExternalEntitlementFragment.this));
                    builder.show();
                }
            } else {
                // no response received at all
                EosAlertDialogBuilder dialogBuilder = ErrorDialogFactory.create(requireContext(), R.string.eos_ms_error_external_entitlement_msg);
                dialogBuilder.setNeutralButton(R.string.eos_ms_dialog_set, new DialogClickAction(6, LinkExternalEntitlementFragment.this));
                dialogBuilder.setPositiveButton(R.string.eos_ms_dialog_cancel, new DialogCancelAction(1, LinkExternalEntitlementFragment.this));
                // Non-cancelable, so the user has to pick one of the two buttons to leave the
                // dialog.
                dialogBuilder.setCancelable(false);
                dialogBuilder.show();
            }
        }
    };

    /**
     * Callback for the result of the external entitlement linker
     */
    public final LoadTask.LoadOnDone<ErrorContainer> linkCallback = new LoadTask.LoadOnDone<ErrorContainer>() {

        @Override
        public final void onStarted() {
        }

        @Override
        public final void onResult(ApiResponse2<ErrorContainer> response) {
            // This undoes the touch lock set in onClick before any return; the disabled send
            // button is re-enabled once the fragment is visible.
            WindowFlagUtils.enableTouch(getActivity());
            if (!isVisible()) {
                return;
            }

            getSession().setButtonEnabled(true);

            ErrorPayload rawResponse = response.rawResponse;
            if (rawResponse == null) {
                // really no response?
                Logger2.log("LinkExternalEntitlementFragment", "onRequestResult: password change reponse is null");
                return;
            }
            HttpResponseStatus status = rawResponse.status;
            ErrorContainer pwch = response.body;

            // Without a body there is nothing to attach to fields, so only the HTTP status is
            // shown.
            if (pwch == null) {
                // status error
                EosAlertDialogBuilder statusError = ErrorDialogFactory.createStatusDialog(mActivity, rawResponse.status);
                statusError.show();
                return;
            } else {
                // is the entity
                boolean successful = status.getStatusCode() == 200 && !pwch.hasErrors();
                if (successful) {
                    EosAlertDialogBuilder successfulDialogBuilder = DialogBuilderFactory.create(mActivity, R.string.eos_ms_external_entitlement_successful_title, R.string.eos_ms_external_entitlement_successful_msg);
                    successfulDialogBuilder.setNeutralButton(R.string.eos_ms_dialog_set, new LinkSuccessDialogListener(LinkExternalEntitlementFragment.this));

                    successfulDialogBuilder.show();

                    // refresh the tickets
                    LibraryInternal.syncTickets(getActivity(), true, false, true);
                } else {
                    // Errors are placed on the form only when it exists; a failing status without
                    // errors, or errors with no form, gets the generic status dialog instead.
                    if (entitlementForm != null && pwch.hasErrors()) {
                        // we have validation errors.
                        entitlementForm.addErrors(pwch.getErrors());
                    } else {
                        EosAlertDialogBuilder statusError = ErrorDialogFactory.createStatusDialog(mActivity, rawResponse.status);
                        statusError.show();
                    }
                }
            }
        }
    };


// ----- member
    public EntitlementFields entitlement;

    /**
     * Holds the running link task so onPause can cancel it.
     */
    public LoadTask<?> pendingRequest;

    /**
     * Rebuilt by bindEntitlementForm every time known fields are bound; null until then, and many
     * methods here skip their work while it is null.
     */
    public FieldHandler2 entitlementForm;
    /**
     * Set in onCreateView; bindEntitlementForm clears and refills it, so binding with known fields
     * needs the view to exist first.
     */
    public LinearLayout inflationArea;
    /**
     * Set in onStart and cleared in onStop. It decides whether activity results go to the form or
     * are queued.
     */
    public boolean isResumed;
    /**
     * Field values captured in onPause and before sending, refilled into a newly built form.
     */
    public JsonObject formState;
    /**
     * The saved bundle kept by onCreate when a form existed at save time; bindEntitlementForm
     * hands it to restoreState a single time.
     */
    public Bundle restoredState;
    /**
     * Validation errors from the "errors" argument list, held until a form exists to display them.
     */
    public ArrayList<ValidationError> pendingErrors = null;

// ----- construct
    public LinkExternalEntitlementFragment() {
        super();
        ensureArguments();
    }

// ----- lifecycle

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reach the form only while it exists and the fragment is between onStart and
        // onStop; otherwise they are queued for dispatchPendingResults, which onStart and
        // bindEntitlementForm call.
        if (entitlementForm != null && isResumed) {
            entitlementForm.onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            queueActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean(HAVE_FIELDHANDLER_KEY)) {
                restoredState = savedInstanceState;
            }

            // Saved state is read first; the arguments copy is used below only when this yields
            // null.
            entitlement = savedInstanceState.getParcelable(EXTERNAL_ENTITLEMENT_KEY);
        }

        if (getArguments() != null) {
            if (entitlement == null) {
                entitlement = getArguments().getParcelable(EXTERNAL_ENTITLEMENT_KEY);
            }
            // Read on every creation, so errors still carried in the arguments can be shown again
            // after the fragment is recreated.
            pendingErrors = getArguments().getParcelableArrayList("errors");
        }

    }

    @Override
    public final void releaseSession() {
        getSession().showNavigation();
        getSession().setToolbarTitle(getString(R.string.eos_ms_tickeos_option_group_title_external));
        getSession().setButton(getString(R.string.eos_ms_btn_send), this);
        // Send starts disabled; bindEntitlementForm enables it once a form exists, and onClick
        // disables it again while a link request runs.
        getSession().setButtonEnabled(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.eos_ms_fragment_link_external_entitlement, container, false);

        inflationArea = view.findViewById(R.id.tickeos_external_inflation_area);

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ComponentActivity host = requireActivity();
        // The info menu follows the view lifecycle and is shown only while it is at least STARTED,
        // so it goes away with the view.
        host.addMenuProvider(new InfoMenuProvider(), getViewLifecycleOwner(), Lifecycle.State.STARTED);
    }

    /**
     * Load the needed Entitlement fields.
     */
    public final void requestEntitlementFields() {
        SignedRequest request = new EntitlementFieldsRequest(mActivity, BackendRegistry.getCurrentBackend().buildUrl("customer/external_entitlement/fields"));
        request.reauthEnabled = true;
        request.setBody("");
        // The result lands in entitlementCallback, which stores the fields in the arguments and
        // calls bindEntitlementForm again.
        new LoadTask<>(entitlementCallback).load(request, "LinkExternalEntitlementFragment");
    }

    /**
     * This method binds the form to the requested fields.
     * If required it will load them first.
     */
    public final void bindEntitlementForm() {
        // Every call with known fields throws away the old views and builds a fresh form, so typed
        // values come back only through formState or restoredState below.
        if (entitlement != null) {
            inflationArea.removeAllViews();
            LayoutBlockContainer builder = new LayoutBlockContainer(this, inflationArea, false);
            builder.inflateItems(entitlement.getFields());
            entitlementForm = new FieldHandler2(mActivity, builder.blockViews, null);
        }

        // formState holds values captured in onPause or onClick; it is never cleared here, so each
        // later rebuild refills the same values.
        if (entitlementForm != null && formState != null) {
            entitlementForm.fillFields(formState);
        }

        // Applied after fillFields, and only once, because the bundle is dropped right after.
        if (entitlementForm != null && restoredState != null) {
            entitlementForm.restoreState(restoredState);
            restoredState = null;
        }

        // The field is still false during onStart's own call, since onStart sets it only after
        // binding; onStart then dispatches queued results itself.
        if (isResumed) {
            if (entitlementForm != null) {
                dispatchPendingResults();
            } else if (pendingResults != null) {
                // drop any delivered results.
                pendingResults = null;
            }
        }

        // This uses the fragment's isResumed() method, not the field, so fields are finalized here
        // only when binding happens while resumed, as from entitlementCallback; onResume covers
        // the onStart path.
        if (isResumed()) {
            if (entitlementForm != null) {
                entitlementForm.finalizeFields();
            }
        }

        // errors stay pending until the form exists
        if (pendingErrors != null && entitlementForm != null) {
            entitlementForm.addErrors(pendingErrors);
            pendingErrors = null;
        }

        // Send is enabled only with a form; with neither form nor fields a fetch starts, and
        // entitlementCallback brings control back here.
        if (entitlementForm != null) {
            getSession().setButtonEnabled(true);
        } else if (entitlement == null) {
            // we need to load the entitlement fields now
            requestEntitlementFields();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // An empty JsonObject is stored even without a form, so formState is non-null after any
        // pause.
        JsonObject json = new JsonObject();
        if (entitlementForm != null) {
            entitlementForm.saveFields(json, false, false);
        }
        formState = json;

        // A link request still running is cancelled, and the touch lock from onClick is lifted
        // here as well as in linkCallback.
        if (pendingRequest != null && pendingRequest.getStatus() == AsyncTask.Status.RUNNING) {
            pendingRequest.cancel(true);
            WindowFlagUtils.enableTouch(getActivity());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Finalizes again on resume, because bindEntitlementForm skips this step when called from
        // onStart before the fragment is resumed.
        if (entitlementForm != null) {
            entitlementForm.finalizeFields();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The entitlement is saved only when the arguments do not already hold it;
        // entitlementCallback stores it there, and onCreate falls back to the arguments.
        if (getArguments().getParcelable(EXTERNAL_ENTITLEMENT_KEY) == null) {
            outState.putParcelable(EXTERNAL_ENTITLEMENT_KEY, entitlement);
        }

        if (entitlementForm != null) {
            // onCreate reads this flag to decide whether to keep the bundle for restoreState.
            outState.putBoolean(HAVE_FIELDHANDLER_KEY, true);
            entitlementForm.saveState(outState);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Binding with no form and no fields also starts the fetch inside bindEntitlementForm, so
        // the formState branch still loads fields when needed.
        if (formState != null) {
            bindEntitlementForm();
        }else if (entitlement == null) {
            requestEntitlementFields();
        } else {
            bindEntitlementForm();
        }

        // Set only after binding, so results queued while stopped are dispatched here rather than
        // inside bindEntitlementForm.
        this.isResumed = true;
        dispatchPendingResults();
    }

    @Override
    public final void onStop() {
        // Cleared before the superclass call so that activity results arriving from now on are
        // queued instead of sent to the form.
        this.isResumed = false;
        super.onStop();
    }

    @Override
    public final void onClick(View view) {
        View focus = getActivity().getCurrentFocus();
        if (focus != null) {
            focus.clearFocus();
        }

        if (entitlementForm != null && !entitlementForm.hasValidEntries()) {
            JsonObject json = new JsonObject();
            if (entitlementForm != null) {
                entitlementForm.saveFields(json, false, false);
            }
            // The sent values also go into formState, so a rebuild after the request refills what
            // was sent.
            formState = json;

            getSession().setButtonEnabled(false);

            // Touch stays disabled until linkCallback or onPause calls enableTouch.
            WindowFlagUtils.disableTouch(getActivity());

            LinkEntitlementRequest request = new LinkEntitlementRequest(mActivity, BackendRegistry.getCurrentBackend().buildUrl("customer/external_entitlement/link"), json.toString());
            LoadTask<ErrorContainer> task = new LoadTask<>(linkCallback);
            task.load(request, "LinkExternalEntitlementFragment");
            pendingRequest = task;
        }
    }

    @Override
    public final boolean requiresAuthentication() {
        return true;
    }

// ----- implementations
    @Override
    public final void addPermissionRequest(String permission) {
        super.addPermissionRequest(permission);

        // Queued permissions are requested at once only while the fragment is resumed.
        if(isResumed()) {
            requestQueuedPermissions();
        }
    }

    @Override
    public final void handlePendingTarget(FieldIdentifier targetFragment, int fieldRequestCode, int resultCode, Intent data) {
        // Without a form the result is discarded.
        if(entitlementForm != null){
            entitlementForm.dispatchActivityResult(targetFragment, fieldRequestCode, resultCode, data);
        }
    }
}

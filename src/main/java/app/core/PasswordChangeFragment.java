/*
 * The password change screen. It loads the customer field layout into a block container and saves
 * edits through the customer login service. onAttach injects the services. onStart disables the
 * save button, starts loading the fields in the view's lifecycle scope and registers the fragment
 * for back presses. Each field edit enables the button and marks the screen changed unless it is
 * read-only. A back press with unsaved edits shows a save-or-dismiss dialog. Clicking save
 * serializes the fields to JSON and launches the request with an error callback attached.
 */
package app.core;

import androidx.lifecycle.LifecycleOwnerKt;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;

import com.google.gson.JsonObject;

import de.rendavia.mticket.TickeosActivity;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;

public class PasswordChangeFragment extends BaseFragment implements View.OnClickListener, TicketView.Listener, TickeosActivity.BackListener {
    public static final int initialMode = 0;
    /**
     * Only ever set to true within this class, by onFieldChanged; interceptBack reads it to decide
     * whether to ask before leaving.
     */
    public boolean dataChanged = false;
    public FieldHandler2 customerDataRequest;
    public LayoutBlockContainer inflationHelper;
    public CustomerLoginService requestHandler;
    public MobileShopSession injectedService;
    public SharedPrefsWrapper injectedStore;
    /**
     * While true, field edits neither mark the data changed nor enable the save button.
     */
    public boolean readOnly = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Fills the injected fields, including requestHandler, which onStart and
        // submitPasswordChange use, so it must run before them.
        ServiceLocator.get(context).inject(this);
    }

    @Override
    public final void releaseSession() {
        // Sets up the session bar: the headline, a save button whose clicks reach onClick
        // (disabled until an edit), and an empty hint.
        getSession().showNavigation();
        getSession().setHintResource(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_headline_passwordchange);
        getSession().setButton(getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_button_save), this);
        getSession().setButtonEnabled(false);
        getSession().setHintText("");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(de.allavan.uptrade.android.fahrinfo.stuttgart.R.layout.eos_ms_fragment_passwordchange, viewGroup, false);
        // The container fills the inflation area of the layout just inflated.
        this.inflationHelper = new LayoutBlockContainer(this, (LinearLayout) inflate.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.tickeos_passwordchange_inflation_area), false);
        return inflate;
    }

    @Override
    public final boolean interceptBack() {
        // Returning false lets the activity handle back normally when the fragment is hidden or
        // nothing was edited.
        if (!isVisible() || !this.dataChanged) {
            return false;
        }
        EosAlertDialogBuilder dialogBuilder = DialogBuilderFactory.create(this.mActivity, getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_customer_data_save_dialog_text));
        dialogBuilder.setPositiveButton(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_button_save, new DialogClickListener9(7, this));
        dialogBuilder.setNegativeButton(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_customer_data_save_dialog_button_dismiss, new DialogClickListener(2, this));
        // The dialog cannot be dismissed by tapping outside it or pressing back, so one of its two
        // buttons must be chosen. Returning true consumes this back press.
        dialogBuilder.setCancelable(false);
        dialogBuilder.show();
        return true;
    }

    public final void submitPasswordChange() {
        FieldHandler2 customerDataRequest = this.customerDataRequest;
        // Submission only proceeds when a request exists and hasValidEntries() returns false;
        // otherwise the click has no effect.
        if (customerDataRequest != null && !customerDataRequest.hasValidEntries()) {
            getSession().setButtonEnabled(false);
            // Disabling the button and touch before launching keeps another tap from starting a
            // second save while this one runs.
            WindowFlagUtils.disableTouch(getActivity());
            getSession().setHintText("");
            JsonObject xmlBuilder = new JsonObject();
            // Writes the fields into the JSON object, whose string form becomes the request body.
            this.customerDataRequest.saveFields(xmlBuilder, false, false);
            xmlBuilder.toString();
            int logLevel = Logger2.level;
            CustomerLoginService handler = this.requestHandler;
            String body = xmlBuilder.toString();
            SwitchingFunction function = new SwitchingFunction(0, this);
            // Error callback variant 1 is used for saving; onStart uses variant 0 for loading.
            ErrorCallback callback = new LoginErrorCallback(this, 1);
            Intrinsics.checkNotNullParameter(handler, "requestHandler");
            Intrinsics.checkNotNullParameter(body, "body");

            // The loader carries the error callback and is passed as the launch context.
            FragmentDataLoader fragmentDataLoader = new FragmentDataLoader(callback);
            // The view lifecycle scope cancels the save if the view is destroyed before it
            // completes.
            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), fragmentDataLoader, kotlinx.coroutines.CoroutineStart.DEFAULT, new CustomerLoginFieldSaveAction(handler, body, function));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Each start resets the button and hint, because the fields are reloaded below.
        getSession().setButtonEnabled(false);
        getSession().setHintText("");
        CustomerLoginService handler = this.requestHandler;
        LoginSuccessCallback successCallback = new LoginSuccessCallback(this);
        LoginErrorCallback errorCallback = new LoginErrorCallback(this, 0);
        Intrinsics.checkNotNullParameter(handler, "requestHandler");
        FragmentDataLoader callbackHandler = new FragmentDataLoader(errorCallback);
        // Field loading also runs in the view lifecycle scope. LoginSuccessCallback takes the
        // result, and error variant 0 takes failures.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), callbackHandler, kotlinx.coroutines.CoroutineStart.DEFAULT, new ExecuteFieldsRequestCoroutine(handler, successCallback, null));
        // From here on, the activity's back presses reach interceptBack.
        this.mActivity.backListener = this;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ComponentActivity activity = requireActivity();
        StartedStateObserver observer = new StartedStateObserver();
        LifecycleOwner owner = getViewLifecycleOwner();
        androidx.lifecycle.Lifecycle.State state = androidx.lifecycle.Lifecycle.State.STARTED;
        // The menu provider is active only while the view lifecycle is at least STARTED, and it is
        // removed when the view is destroyed.
        activity.addMenuProvider(observer, owner, state);
    }

    @Override
    public final void onClick(View view) {
        // Focus is cleared, when the activity has a focused view, before the submit runs.
        View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }
        submitPasswordChange();
    }

    @Override
    public final void onFieldChanged(TicketView ticketView) {
        if (!this.readOnly) {
            this.dataChanged = true;
            // Every accepted edit re-enables save and shows the unsaved-data hint.
            getSession().setButtonEnabled(true);
            getSession().setHintText(getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_customer_data_hint_text));
        }
    }

    @Override
    public final boolean requiresAuthentication() {
        return true;
    }
}

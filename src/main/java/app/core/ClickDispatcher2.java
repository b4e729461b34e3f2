/*
 * Routes a click to one of several screens through a single listener class. The action number
 * picks the branch, and target must then be the type that branch casts to, or the cast throws
 * ClassCastException. Branches clear a text field, open activities, validate and submit forms,
 * navigate with arguments, set a view-model value, open a scanner or ask for the camera
 * permission, or build an app-info dialog. Any number not listed starts a login. Each branch
 * returns after its work, so exactly one runs per click.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.textfield.TextInputLayout;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: values 0 to 12 each have their own case, and every other
     * value falls to the default login branch.
     */
    public final int action;
    /**
     * Held as Object and cast per branch, so its runtime type must match the action it is paired
     * with.
     */
    public final Object target;

    public ClickDispatcher2(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Clears the field's text in place, keeping the same Editable, then refreshes the
                // end icon for the empty field; with no EditText nothing happens.
                TextInputLayout pinFieldController = (TextInputLayout) obj;
                EditText editText = pinFieldController.getEditText();
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    pinFieldController.refreshEndIconDrawableState();
                }
                return;
            case 1:
                AccountMenuFragment accountMenuFragment = (AccountMenuFragment) obj;
                Object accountMenuProperties = accountMenuFragment.getBinding();
                Intrinsics.checkNotNullParameter(accountMenuFragment, "this$0");
                // Opens the billing overview as a new activity built with the fragment's context;
                // requireContext throws if the fragment is not attached.
                accountMenuFragment.startActivity(de.rendavia.cibo.hostactivity.HostActivity.Destination.BILLING_OVERVIEW.createIntent(accountMenuFragment.requireContext()));
                return;
            case 2:
                LoginFragment2 loginFragment2 = (LoginFragment2) obj;
                KProperty<Object>[] loginProperties = LoginFragment2.delegatedProperties;
                Intrinsics.checkNotNullParameter(loginFragment2, "this$0");
                final FormStateHolder formState = loginFragment2.getForm();
                final FieldValidator fieldValidator = formState.validator;
                // A null validator is a setup error and ends in IllegalStateException. When
                // validation passes and is applied to the form manager, the login is submitted;
                // otherwise every field of the form is visited once by a fresh FieldVisitor.
                if (fieldValidator != null) {
                    if (fieldValidator.validate(formState.getFormManager()).applyTo(formState.getFormManager())) {
                        loginFragment2.submitLogin();
                        return;
                    }
                    FormManager formManager = loginFragment2.getForm().getFormManager();
                    FieldVisitor visitor = new FieldVisitor();
                    for (BaseInputField formField : formManager.fields) {
                        formField.accept(visitor);
                    }
                    return;
                }
                String str = "form validator not initialized".toString();
                throw new IllegalStateException(str);
            case 3:
                SepaPaymentMethodDetailFragment sepaPaymentMethodDetailFragment = (SepaPaymentMethodDetailFragment) obj;
                int initialIndex = SepaPaymentMethodDetailFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(sepaPaymentMethodDetailFragment, "this$0");
                CommonIntents commonIntents = sepaPaymentMethodDetailFragment.navigator;
                // The navigator must be set before the click; if it is null, the Kotlin
                // uninitialized-property exception is thrown.
                if (commonIntents != null) {
                    sepaPaymentMethodDetailFragment.startActivity(commonIntents.getCustomerAddressDataIntent(ActivationType.USER_MENU));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonIntents");
                    throw null;
                }
            case 4:
                ((ProfileFragment) obj).onRefreshClicked();
                return;
            case 5:
                ChangeEmailFragment changeEmailFragment = (ChangeEmailFragment) obj;
                Object changeEmailProperties = changeEmailFragment.getBinding();
                Intrinsics.checkNotNullParameter(changeEmailFragment, "this$0");
                // The new email from the binding travels under the key
                // "android.intent.extra.EMAIL" in the navigation bundle; String.valueOf turns a
                // null text into the string "null".
                NavController navController = NavHostFragment.findNavController(changeEmailFragment);
                Bundle bundle = new Bundle();
                bundle.putString("android.intent.extra.EMAIL", String.valueOf(changeEmailFragment.getBinding().edtNewEmail.getText()));
                Unit result = Unit.INSTANCE;
                navController.navigate(R.id.eos_mob_customer__nav_action_fragment_change_email_to_passwordreset, bundle, null);
                return;
            case 6:
                ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) obj;
                ChangePasswordViewModel changePasswordProperties = changePasswordFragment.getViewModel();
                Intrinsics.checkNotNullParameter(changePasswordFragment, "this$0");
                // Navigates to the password reset destination with no arguments.
                NavHostFragment.findNavController(changePasswordFragment).navigate(R.id.eos_mob_customer__nav_action_fragment_change_password_to_passwordreset, null, null);
                return;
            case 7:
                ((PersonalDataFragment) obj).saveData();
                return;
            case 8:
                ItemViewHolder6 itemViewHolder6 = (ItemViewHolder6) obj;
                int itemType = ItemViewHolder6.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(itemViewHolder6, "this$0");
                // Runs the action attached to the holder's current item.
                itemViewHolder6.item.action.perform();
                return;
            case 9:
                ContactEditFragment contactEditFragment = (ContactEditFragment) obj;
                ContactEditFragment.Companion companion = ContactEditFragment.Companion;
                Intrinsics.checkNotNullParameter(contactEditFragment, "this$0");
                ContactViewModel viewModel = contactEditFragment.getViewModel();
                Gender gender = Gender.MALE;
                // Always sets MALE, whatever the flow held before.
                viewModel.genderFlow.setValue(gender);
                return;
            case 10:
                PaymentParameterFragment paymentParameterFragment = (PaymentParameterFragment) obj;
                String standaloneKey = PaymentParameterFragment.STANDALONE_KEY;
                Intrinsics.checkNotNullParameter(paymentParameterFragment, "this$0");
                // Focus is cleared before the handler is checked and the form values are read.
                View currentFocus = paymentParameterFragment.requireActivity().getCurrentFocus();
                if (currentFocus != null) {
                    currentFocus.clearFocus();
                }
                FieldHandler2 formAdapter = paymentParameterFragment.formAdapter;
                // Without a field handler, the click only logs a warning.
                if (formAdapter == null) {
                    Logger2.warn("PaymentParameterFragment", "addPayment: fieldHandler is null");
                    return;
                } else if (!formAdapter.hasValidEntries()) {
                    // Disables the button, collects the form values into a map, and sends them
                    // with the current payment's id to the view model; an unset mPayment throws
                    // the uninitialized-property exception.
                    paymentParameterFragment.getSession().setButtonEnabled(false);
                    HashMap<String, String> formValues = paymentParameterFragment.getFormValues(false);
                    Payment payment = paymentParameterFragment.mPayment;
                    if (payment != null) {
                        String paymentId = payment.getId();
                        PaymentSessionData paymentSessionData = new PaymentSessionData(paymentId, formValues);
                        paymentParameterFragment.getViewModel().addPayment(paymentSessionData);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mPayment");
                        throw null;
                    }
                } else {
                    return;
                }
            case 11:
                ProductVoucherFragment productVoucherFragment = (ProductVoucherFragment) obj;
                int voucherInitialIndex = ProductVoucherFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(productVoucherFragment, "this$0");
                // A result of 0 from the check is the granted value. The scanner opens only when
                // getContext() is also non-null; every other case goes to Z1 with 250 and the camera
                // permission.
                if (productVoucherFragment.getContext() != null && androidx.core.content.ContextCompat.checkSelfPermission(productVoucherFragment.requireContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    int logLevel = Logger2.level;
                    BarcodeScannerFragment barcodeScannerFragment = new BarcodeScannerFragment();
                    // Request code 30 and this fragment as target are how the scanner's result is
                    // routed back here.
                    barcodeScannerFragment.setTargetFragment(productVoucherFragment, 30);
                    productVoucherFragment.showFragment(barcodeScannerFragment, "BarcodeScannerFragment");
                } else {
                    productVoucherFragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 250);
                }
                return;
            case 12:
                AppInfoFragment2 appInfoFragment2 = (AppInfoFragment2) obj;
                int noFlags = AppInfoFragment2.NO_FLAGS;
                Context c2 = appInfoFragment2.requireContext();
                StringBuilder sb = new StringBuilder();
                // The dialog text is assembled in a fixed order: owner id from the current
                // backend, package name, version code, then one line per signature hash.
                String valueOf = String.valueOf(BackendRegistry.getCurrentBackend().getMoticsId());
                String packageName = c2.getApplicationContext().getPackageName();
                // Stays "unknown" unless the package lookup below succeeds.
                String valueOf2 = String.valueOf("unknown");
                try {
                    valueOf2 = String.valueOf(c2.getPackageManager().getPackageInfo(packageName, 0).versionCode);
                } catch (PackageManager.NameNotFoundException unused) {
                }
                sb.append("Owner ID (orgId):\n");
                sb.append(valueOf);
                sb.append("\n\n");
                sb.append("Application ID:\n");
                sb.append(packageName);
                sb.append("\n\n");
                sb.append("Version(Code):\n");
                sb.append(valueOf2);
                sb.append("\n\n");
                sb.append("Signatures (SHA-256):");
                ArrayList arrayList = new ArrayList();
                try {
                    // From API 28 the signing info is read: several signers give the current APK
                    // signers, and a single signer gives its certificate history. Older versions
                    // read the legacy signatures array. Any failure is logged and leaves the list
                    // as built so far, possibly empty, so the signatures header may stand alone.
                    if (Build.VERSION.SDK_INT >= 28) {
                        SigningInfo signingInfo = c2.getPackageManager().getPackageInfo(packageName, 134217728).signingInfo;
                        if (signingInfo.hasMultipleSigners()) {
                            AppInfoFragment2.addSignatureHashes(arrayList, signingInfo.getApkContentsSigners());
                        } else {
                            AppInfoFragment2.addSignatureHashes(arrayList, signingInfo.getSigningCertificateHistory());
                        }
                    } else {
                        AppInfoFragment2.addSignatureHashes(arrayList, c2.getPackageManager().getPackageInfo(packageName, 64).signatures);
                    }
                } catch (Exception e) {
                    Logger2.error("AppInfoFragment", e);
                }
                for (String str3 : (ArrayList<String>) arrayList) {
                    sb.append("\n");
                    sb.append(str3);
                }
                String sb2 = sb.toString();
                Context c22 = appInfoFragment2.requireContext();
                EosAlertDialogBuilder dialogBuilder = new EosAlertDialogBuilder(c22);
                dialogBuilder.setTitle("Motics RiskMatrix");
                dialogBuilder.setMessage(sb2);
                dialogBuilder.setPositiveButton("OK", new DialogClickListener6(1));
                // OK and Copy get separate listeners; Copy is given the fragment and the finished
                // text, the same string shown as the message.
                dialogBuilder.setNeutralButton("Copy", new DialogActionDispatcher(1, appInfoFragment2, sb2));
                dialogBuilder.create().show();
                return;
            default:
                // Every action number not matched above lands here and treats target as the login
                // fragment.
                de.rendavia.mticket.fragment.login.LoginFragment actionHostFragment = (de.rendavia.mticket.fragment.login.LoginFragment) obj;
                String tag = de.rendavia.mticket.fragment.login.LoginFragment.TAG;
                actionHostFragment.onClickLogin();
                return;
        }
    }
}

/*
 * Routes dialog button clicks to one of thirteen actions chosen by actionId, and each action casts
 * the stored target to the type it expects. Ids 0 to 11 map to specific screens or objects, and
 * any other id falls to the default branch, which opens a ticket-user editor. If actionId and the
 * target's type don't match, the click fails with a ClassCastException, so whoever creates the
 * listener must pair them correctly.
 */
package app.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import eos.DashboardFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class DialogClickListener9 implements DialogInterface.OnClickListener {
    public final int actionId;
    public final Object target;

    public DialogClickListener9(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.actionId) {
            case 0:
                ((android.app.Activity) this.target).finish();
                break;
            case 1:
                DashboardFragment dashboardFragment = (DashboardFragment) this.target;
                KProperty<Object>[] dashboardDelegates = DashboardFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                // Id 1 calls refresh on the dashboard fragment's view model.
                dashboardFragment.getViewModel().refresh();
                break;
            case 2:
                DeleteProfileFragment deleteProfileFragment = (DeleteProfileFragment) this.target;
                Intrinsics.checkNotNullParameter(deleteProfileFragment, "this$0");
                deleteProfileFragment.getViewModel().deleteProfile();
                break;
            case 3:
                ProductVoucherFragment productVoucherFragment = (ProductVoucherFragment) this.target;
                int initialIndex = ProductVoucherFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(productVoucherFragment, "this$0");
                View view = productVoucherFragment.voucherInput;
                if (view == null) {
                    // An unset voucherInput throws here, so the fragment's view must exist before
                    // this dialog is clicked. Otherwise focus moves to the input before the
                    // fragment navigates back.
                    Intrinsics.throwUninitializedPropertyAccessException("voucherInput");
                    throw null;
                }
                view.requestFocus();
                productVoucherFragment.navigateBack();
                break;
            case 4:
                androidx.appcompat.app.AlertDialog.Builder dialogBuilder = (androidx.appcompat.app.AlertDialog.Builder) this.target;
                Intrinsics.checkNotNullParameter(dialogBuilder, "$this_updateTitleAndMessage");
                // Id 4 opens the system Wi-Fi settings screen. It launches from the builder's
                // context because the target in this case is the dialog builder itself.
                dialogBuilder.getContext().startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                break;
            case 5:
                CustomerDataFragment customerDataFragment = (CustomerDataFragment) this.target;
                TicketInfo[] fieldSpecs = CustomerDataFragment.FIELD_SPECS;
                Intrinsics.checkNotNullParameter(customerDataFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                // The dialog is dismissed before saving, so it is already closed when saveCustomer
                // runs.
                dialogInterface.dismiss();
                customerDataFragment.saveCustomer();
                break;
            case 6:
                String entitlementKey = LinkExternalEntitlementFragment.EXTERNAL_ENTITLEMENT_KEY;
                ((LinkExternalEntitlementFragment) this.target).requestEntitlementFields();
                break;
            case 7:
                PasswordChangeFragment passwordChangeFragment = (PasswordChangeFragment) this.target;
                int initialMode = PasswordChangeFragment.initialMode;
                passwordChangeFragment.getClass();
                // Dismissing and clearing focus first means no field of the fragment still holds
                // focus when the password change is submitted.
                dialogInterface.dismiss();
                View currentFocus = passwordChangeFragment.requireActivity().getCurrentFocus();
                if (currentFocus != null) {
                    currentFocus.clearFocus();
                }
                passwordChangeFragment.submitPasswordChange();
                break;
            case 8:
                WebViewFragment2 webViewFragment = (WebViewFragment2) this.target;
                // The web view is made visible again before reloading, so the reloaded page is
                // shown instead of staying hidden.
                webViewFragment.webView.setVisibility(View.VISIBLE);
                webViewFragment.webView.reload();
                break;
            case 9:
                ProductNotFoundHelper productListHolder = (ProductNotFoundHelper) this.target;
                // The cart state is reset and saved. With a dashboard only one entry is popped.
                // Without one, the stack returns to the ProductListFragment entry.
                productListHolder.dismiss();
                break;
            case 10:
                LocationPermissionTask locationPermissionTask = (LocationPermissionTask) this.target;
                locationPermissionTask.getClass();
                // Id 10 sends the user to the system location settings through the task's stored
                // context.
                locationPermissionTask.context.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                break;
            case 11:
                ((RevokeConfirmation) this.target).revokePending = false;
                break;
            default:
                TicketUserView ticketUserView = (TicketUserView) this.target;
                TicketUserView.FieldFiller fieldFiller = TicketUserView.FIELD_FILLER;
                Intrinsics.checkNotNullParameter(ticketUserView, "this$0");
                TicketUser.Companion.getClass();
                // Any id outside 0 to 11 lands here. A TicketUser with id -1, an empty field map
                // and a null third value seeds the edit fragment, whose result goes to the field
                // manager's fragment under request code 12.
                TicketUser value = new TicketUser(-1L, kotlin.collections.MapsKt.emptyMap(), null);
                androidx.fragment.app.Fragment editFragment = new TicketUserEditFragment(value);
                editFragment.setTargetFragment(ticketUserView.fieldManager.fragment, 12);
                // The editor is shown under a key that buildFieldKey builds from USER_CREATE.
                ticketUserView.showDialog(editFragment, ticketUserView.buildFieldKey("USER_CREATE"));
                break;
        }
    }
}

/*
 * One dialog click listener shared by six dialogs: kind chooses the action, and owner and payload
 * are cast to the types that action needs. The actions copy an error's stack trace to the
 * clipboard, add a favorite, hand saved credentials back, clear a picked location from a form
 * field, delete a location, or mark a revoke as pending and refresh a form. Whoever creates the
 * listener must pair each kind with matching owner and payload types, or the casts throw
 * ClassCastException.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import eos.DashboardFragment;
import kotlin.ExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class DialogClickListener4 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DialogClickListener4(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                androidx.fragment.app.Fragment fragment = (DashboardFragment) owner;
                Throwable throwable = (Throwable) payload;
                KProperty<Object>[] delegates = DashboardFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(throwable, "$throwable");
                Context context = fragment.getContext();
                // The clipboard manager is null when the fragment has no context; the copy is then
                // skipped, yet the toast line still runs.
                ClipboardManager manager = (ClipboardManager) (context != null
                        ? context.getSystemService("clipboard") : null);
                ClipData data = ClipData.newPlainText("error", ExceptionsKt.stackTraceToString(throwable));
                if (manager != null) {
                    manager.setPrimaryClip(data);
                }
                Toast.makeText(fragment.getContext(), "copied", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                FavoriteListFragment.addFavorite((FavoriteListFragment) owner, (BaseFavorite) payload);
                return;
            case 2:
                CustomerDataFragment customerDataFragment = (CustomerDataFragment) owner;
                CustomerDataSaveResponse2 credentialsResponse = (CustomerDataSaveResponse2) payload;
                TicketInfo[] fieldSpecs = CustomerDataFragment.FIELD_SPECS;
                Intrinsics.checkNotNullParameter(customerDataFragment, "this$0");
                Intrinsics.checkNotNullParameter(credentialsResponse, "$response");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                // The dialog is dismissed before the username and password are passed on.
                dialogInterface.dismiss();
                customerDataFragment.finishWithCredentials(credentialsResponse.getUsername(), credentialsResponse.getPassword());
                return;
            case 3:
                ProductFormFragment productFormFragment = (ProductFormFragment) owner;
                View view = (View) payload;
                int fieldCount = ProductFormFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(productFormFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");
                // Removing the entry keyed by the view id drops the location chosen for that view,
                // and a TextView is then reset to its "Add" label.
                productFormFragment.locationsByViewId.remove(Integer.valueOf(view.getId()));
                if (view instanceof TextView) {
                    ((TextView) view).setText("Add");
                }
                return;
            case 4:
                LocationFragment.deleteLocation((LocationFragment) owner, (LocationModel) payload);
                return;
            // Every kind other than 0 to 4, including negative values, takes this branch.
            default:
                RevokeConfirmation revokeConfirmation = (RevokeConfirmation) owner;
                FormFieldController formFieldController = (FormFieldController) payload;
                // The pending flag is set before notifying, so whatever the notification triggers
                // on this thread already sees it.
                revokeConfirmation.revokePending = true;
                formFieldController.fieldManager.notifyChanged();
                return;
        }
    }
}

/*
 * Carries out one of several dialog click actions, chosen by kind. target holds the object that
 * action works on: an error dialog, a fragment, a list of listeners, a web view host or a profile
 * image view.
 */
package app.core;

import android.content.DialogInterface;
import android.view.View;

import de.rendavia.mobility.core.ui.ErrorDialogFragment;
import de.rendavia.mticket.buyticket.product.PermissionRequiredDialog;

import java.util.ArrayList;

/**
 * The kind must match the runtime type of target, because each case casts target and a mismatch
 * fails with ClassCastException on click.
 */
public final class ActionClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0: {
                ErrorDialogFragment fragment = (ErrorDialogFragment) this.target;
                dialogInterface.dismiss();
                fragment.sendResult(RecoverAction.RETRY);
                return;
            }
            case 1: {
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.target;
                // Starts the app settings screen for a result under request code 23, so the
                // fragment's result handler sees that code when the user returns.
                fragment.startActivityForResult(PermissionRequiredDialog.createAppSettingsIntent(fragment.requireContext()), 23, null);
                return;
            }
            case 2: {
                ArrayList list = (ArrayList) this.target;
                // Only non-negative indices reach the list, so dialog button clicks, which Android
                // reports as negative constants, are ignored. For example, i = 2 calls the third
                // listener with the same dialog and index.
                if (i >= 0 && i < list.size()) {
                    ((DialogInterface.OnClickListener) list.get(i)).onClick(dialogInterface, i);
                }
                return;
            }
            case 3:
                ((PasswordChangeFragment) this.target).navigateBack();
                return;
            case 4: {
                WebContentFragment fragment = (WebContentFragment) this.target;
                dialogInterface.dismiss();
                fragment.webView.reload();
                fragment.webView.setVisibility(View.VISIBLE);
                return;
            }
            case 5:
                ((TConnectBrowserFragment) this.target).navigateBack();
                return;
            default:
                ((ProfileImageViewType) this.target).setBitmap(null);
        }
    }
}

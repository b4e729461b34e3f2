/*
 * When the dialog is cancelled, clears the owning fragment's pendingContactIntent so no contact
 * intent stays pending.
 */
package app.core;

import android.content.DialogInterface;

public final class DialogCancelListener2 implements DialogInterface.OnCancelListener {

    public final BaseFragment owner;

    public DialogCancelListener2(BaseFragment baseFragment) {
        this.owner = baseFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        owner.pendingContactIntent = null;
    }
}

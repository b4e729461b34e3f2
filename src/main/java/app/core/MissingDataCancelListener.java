/*
 * When the dialog is cancelled, though not on a plain dismiss, this sets the fragment view model's
 * showMissingData value to false.
 */
package app.core;

import android.content.DialogInterface;

public final class MissingDataCancelListener implements DialogInterface.OnCancelListener {
    public final SepaPaymentMethodAddFragment fragment;

    public MissingDataCancelListener(SepaPaymentMethodAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        fragment.getViewModel().getShowMissingData().setValue(Boolean.FALSE);
    }
}

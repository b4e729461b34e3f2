/*
 * When the dialog is dismissed, delivers result -1 with no data to the payment parameter fragment
 * and then navigates back. This order puts the result in place before the fragment leaves.
 */
package app.core;

import android.content.DialogInterface;

public final class FragmentDismissListener implements DialogInterface.OnDismissListener {

    public final PaymentParameterFragment host;

    public FragmentDismissListener(PaymentParameterFragment paymentParameterFragment) {
        this.host = paymentParameterFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        PaymentParameterFragment fragment = this.host;
        fragment.deliverResult(-1, null);
        fragment.navigateBack();
    }

}

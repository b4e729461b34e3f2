/*
 * Handles the confirm button of a dialog on the SEPA payment-method screen. On a click it sets the
 * view model's showMissingData flag to false and then runs the required-interaction check.
 */
package app.core;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener5 implements DialogInterface.OnClickListener {
    public final SepaPaymentMethodAddFragment fragment;

    public ConfirmClickListener5(SepaPaymentMethodAddFragment sepaPaymentMethodAddFragment) {
        this.fragment = sepaPaymentMethodAddFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SepaPaymentMethodAddFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PaymentViewModel2 viewModel = this$0.getViewModel();
        viewModel.getShowMissingData().setValue(Boolean.FALSE);
        CustomerKeys customerKeys = viewModel.getRequiredInteractionCheck();
        // requiredInteractionCheck must be assigned before any click, or this throws
        // UninitializedPropertyAccessException naming that property.
        if (customerKeys != null) {
            customerKeys.check();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("requiredInteractionCheck");
            throw null;
        }
    }
}

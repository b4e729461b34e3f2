/*
 * Click handler for the SEPA form that reads the IBAN text and the mandate switch state from the
 * fragment and submits both to the view model's onMandateSubmitted.
 */
package app.core;

import android.text.Editable;
import android.view.View;
import android.widget.CompoundButton;

import eos.uptrade.ui_components.EosUiTextInput;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener4 implements View.OnClickListener {
    public final SepaPaymentMethodAddFragment fragment;


    public ConfirmClickListener4(SepaPaymentMethodAddFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        SepaPaymentMethodAddFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        PaymentViewModel2 viewModel = fragment.getViewModel();

        EosUiTextInput ibanInput = fragment.ibanInput;
        // Both views must exist when the click arrives; a null input or switch fails its not-null
        // check with an exception.
        Intrinsics.checkNotNull(ibanInput);
        Editable editableIban = ibanInput.getEditText().getText();
        String iban = editableIban != null ? editableIban.toString() : null;
        // An input with no text is submitted as an empty string rather than null.
        if (iban == null) {
            iban = "";
        }

        CompoundButton mandateSwitch = fragment.mandateSwitch;
        Intrinsics.checkNotNull(mandateSwitch);
        viewModel.onMandateSubmitted(iban, mandateSwitch.isChecked());
    }
}

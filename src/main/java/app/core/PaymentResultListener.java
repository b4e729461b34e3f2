package app.core;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Serves as both the activity-result callback and the text-formatting callback for one SEPA
 * fragment.
 */
public final class PaymentResultListener implements ActivityResultCallback<ActivityResult>, SpacedTextWatcher2.Callback {
   public final SepaPaymentMethodAddFragment paymentFragment;

   public PaymentResultListener(SepaPaymentMethodAddFragment paymentFragment) {
      this.paymentFragment = paymentFragment;
   }

   @Override
   public final void onActivityResult(ActivityResult result) {
      SepaPaymentMethodAddFragment fragment = this.paymentFragment;
      // -1 is Activity.RESULT_OK
      if (result.getResultCode() == -1) {
         // Only a successful result completes the address step; any other result code changes
         // nothing.
         fragment.submitInteraction(CustomerKeys.DataState.CUSTOMER_DATA);
      }

   }

   @Override
   public final void onTextFormatted() {
      SepaPaymentMethodAddFragment fragment = this.paymentFragment;
      PaymentViewModel2 viewModel = fragment.getViewModel();
      // An edited IBAN drops its error until the next submit.
      viewModel.clearFieldError(PaymentViewModel2.Field.IBAN);
   }
}

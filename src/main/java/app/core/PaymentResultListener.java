package app.core;

import kotlin.reflect.KProperty;
import androidx.lifecycle.ViewModelKt;

/**
 * Serves as both the activity-result callback and the text-formatting callback for one SEPA
 * fragment.
 */
public final class PaymentResultListener implements Callback4, SpacedTextWatcher2.Callback {
   public final SepaPaymentMethodAddFragment paymentFragment;

   public PaymentResultListener(SepaPaymentMethodAddFragment paymentFragment) {
      this.paymentFragment = paymentFragment;
   }

   @Override
   public final void onActivityResult(Object value) {
      ActivityResult result = (ActivityResult)value;
      KProperty<Object>[] delegates = SepaPaymentMethodAddFragment.bindingDelegates;
      SepaPaymentMethodAddFragment fragment = this.paymentFragment;
      // -1 is Activity.RESULT_OK
      if (result.resultCode == -1) {
         // Only a successful result reloads the address section; any other result code changes
         // nothing.
         fragment.reloadSection(CustomerDataSection.Type.CUSTOMER_ADDRESS);
      }

   }

   @Override
   public final void onTextFormatted() {
      KProperty<Object>[] delegates = SepaPaymentMethodAddFragment.bindingDelegates;
      SepaPaymentMethodAddFragment fragment = this.paymentFragment;
      PaymentViewModel2 viewModel = fragment.getViewModel();
      PaymentViewModel2.PaymentMethod method = PaymentViewModel2.PaymentMethod.IBAN;
      // Starts the IBAN payment coroutine on the IO dispatcher, inside the view model's scope.
      kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PaymentCoroutine(viewModel, method, null));
   }
}

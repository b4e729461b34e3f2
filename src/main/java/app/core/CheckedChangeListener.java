/*
 * When the switch is turned on, selects the MANDATE payment option by launching
 * OptionCheckedCoroutine in the view model's scope on its IO dispatcher. Turning the switch off
 * does nothing here.
 */
package app.core;

import android.widget.CompoundButton;
import kotlin.reflect.KProperty;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SepaPaymentMethodAddFragment fragment;

    public CheckedChangeListener(SepaPaymentMethodAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        KProperty<Object>[] properties = SepaPaymentMethodAddFragment.delegatedProperties;
        SepaPaymentMethodAddFragment fragment = this.fragment;
        if (z) {
            PaymentViewModel2 viewModel = fragment.getViewModel();
            PaymentViewModel2.Option option = PaymentViewModel2.Option.MANDATE;
            // Because the job runs in viewModelScope, it is cancelled when the view model is
            // cleared, not when the fragment's view goes away.
            CoroutineBuilders.launch(ViewModelScopes.getViewModelScope(viewModel), viewModel.dispatchers.io(), null, new OptionCheckedCoroutine(viewModel, option, null), 2);
        }
    }
}

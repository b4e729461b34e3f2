/*
 * Function1 that takes a numeric value and shows a confirmation dialog on the subscription detail
 * fragment. The value is read as a long and passed, together with the fragment, to
 * ConfirmClickListener6. That listener is attached to the neutral button, while the negative
 * button gets no listener and only closes the dialog.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CancelSubscriptionDialog extends Lambda implements Function1 {
    public final SubscriptionDetailFragment fragment;

    public CancelSubscriptionDialog(SubscriptionDetailFragment subscriptionDetailFragment) {
        super(1);
        this.fragment = subscriptionDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number, or this cast throws.
        long longValue = ((Number) obj).longValue();
        int i = SubscriptionDetailFragment.DEFAULT_INDEX;
        SubscriptionDetailFragment subscriptionDetailFragment = this.fragment;
        // requireContext throws if the fragment is not attached, so this must run while the
        // fragment still has a context.
        EosAlertDialogBuilder eosAlertDialogBuilder = new EosAlertDialogBuilder(subscriptionDetailFragment.requireContext());
        CharSequence title = subscriptionDetailFragment.getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_mob_subscription__detail_cancel_title);
        eosAlertDialogBuilder.setTitle(title);
        eosAlertDialogBuilder.setMessage(subscriptionDetailFragment.getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_mob_subscription__detail_cancel_description));
        eosAlertDialogBuilder.setNeutralButtonText(subscriptionDetailFragment.getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_mob_subscription__detail_cancel_button_cancel), new ConfirmClickListener6(subscriptionDetailFragment, longValue));
        eosAlertDialogBuilder.setNegativeButtonText(subscriptionDetailFragment.getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_mob_subscription__detail_cancel_button_dismiss), null);
        eosAlertDialogBuilder.show();
        return Unit.INSTANCE;
    }
}

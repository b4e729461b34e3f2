/*
 * Option entry that opens the payment manager list. It is licensed by the backend's
 * payment-manager feature and is visible for user/password, authorization and TCONNECT sessions. A
 * tap needs a TickeosActivity host and pushes a new PaymentListFragment, built with true, without
 * setting a target fragment.
 */
package de.rendavia.mticket.options.items;

import androidx.annotation.NonNull;

import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.buyticket.payment.PaymentListFragment;
import de.rendavia.mticket.options.BaseOptionFragment;
import de.rendavia.mticket.session.MobileShopAuthType;

/**
 * An object representing a option item.
 * When pressed, the payment manager ({@link PaymentListFragment}) will be opened.
 */
public class PaymentOptionItem extends BaseOptionItem {

    @Override
    public boolean isRequiredLicenceActive(@NonNull final Backend backend) {
        return backend.hasFeaturePaymentManager();
    }

    @Override
    public boolean isVisible(final MobileShopAuthType authType) {
        // Every other auth type hides this entry.
        return authType == MobileShopAuthType.USER_PASSWORD || authType == MobileShopAuthType.AUTHORIZATION
            || authType == MobileShopAuthType.TCONNECT;
    }

    @Override
    public void onAction(@NonNull final BaseOptionFragment fragment) {
        // The cast below needs a TickeosActivity; a detached fragment also fails this check and
        // throws.
        if (!(fragment.getActivity() instanceof TickeosActivity)) {
            throw new IllegalStateException("couldn't perform action without TickeosActivity!");
        }
        final TickeosActivity activity = (TickeosActivity) fragment.getActivity();
        // The fragment is added under the tag "PaymentListFragment" through the two-argument
        // transaction.
        activity.getEosFragmentManager().performFragmentTransaction(new PaymentListFragment(true), "PaymentListFragment");
    }

}

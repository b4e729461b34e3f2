/*
 * Info-screen option for payment methods. It is shown only when the backend config has a payment
 * manager, is clickable only for the AUTHORIZATION and TCONNECT auth types, and on bind opens the
 * payment list.
 */
package app.core;

import java.util.Collections;

import de.rendavia.mticket.TickeosActivity;

public class PaymentOption extends BaseOptionItem {

    @Override
    public final boolean isAvailable(BackendConfig backendConfig) {
        return backendConfig.hasPaymentManager();
    }

    @Override
    public final boolean isClickableFor(AuthType authType) {
        return authType == AuthType.AUTHORIZATION || authType == AuthType.TCONNECT;
    }

    @Override
    public final void bindView(InfoOptionFragment infoOptionFragment) {
        // The navigator lives on TickeosActivity, so any other host activity, or none, makes
        // binding throw.
        if (!(infoOptionFragment.getActivity() instanceof TickeosActivity)) {
            throw new IllegalStateException("couldn't perform action without TickeosActivity!");
        }
        ((TickeosActivity) infoOptionFragment.getActivity()).getFragmentNavigator().showFragment(new PaymentListFragment(true, Collections.emptyList()), null, true, "PaymentListFragment");
    }
}

package app.core;

import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.fragment.customercredit.CustomerCreditFragment;

/**
 * The info screen's customer credit item (type "customer_credit"), as the shop's CustomerCreditOptionItem: offered
 * with the credit licence to a registered customer, it opens the customer credit screen.
 */
public final class CustomerCreditOption extends BaseOptionItem {
    public static final int REQUEST_CODE_INFO_CHILD = 2;

    @Override
    public final boolean isAvailable(BackendConfig backendConfig) {
        return backendConfig.hasCredit();
    }

    @Override
    public final boolean isClickableFor(AuthType authType) {
        // a registered customer of the one session, as the shop's CustomerCreditOptionItem asks
        return authType == AuthType.AUTHORIZATION || authType == AuthType.TCONNECT;
    }

    @Override
    public final void bindView(InfoOptionFragment infoOptionFragment) {
        if (!(infoOptionFragment.getActivity() instanceof TickeosActivity)) {
            throw new IllegalStateException("couldn't perform Action without TickeosActivity");
        }
        CustomerCreditFragment fragment = new CustomerCreditFragment();
        fragment.setTargetFragment(infoOptionFragment, REQUEST_CODE_INFO_CHILD);
        ((TickeosActivity) infoOptionFragment.getActivity()).getFragmentNavigator().showFragment(fragment, null, true, CustomerCreditFragment.TAG);
    }
}

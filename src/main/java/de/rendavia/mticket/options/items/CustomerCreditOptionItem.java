/*
 * Option entry that opens the screen for adding credit to the logged-in customer's account. It is
 * licensed by the backend's customer-credit feature. Visibility comes from the session and not
 * from the auth type passed in. A tap needs a TickeosActivity host and pushes a
 * CustomerCreditFragment targeting the option fragment under REQUEST_CODE_INFO_CHILD.
 */
package de.rendavia.mticket.options.items;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.fragment.customercredit.CustomerCreditFragment;
import de.rendavia.mticket.options.BaseOptionFragment;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.MobileShopSession;

/**
 * An object representing a option item to allow with a fragment to charge the account of the currently logged in user.
 */
public class CustomerCreditOptionItem extends BaseOptionItem {

    /**
     * Request code that links the credit fragment to the option fragment it targets.
     */
    public static final int REQUEST_CODE_INFO_CHILD = 2;

    @Override
    public boolean isRequiredLicenceActive(@NonNull final Backend backend) {
        return backend.hasFeatureCustomerCredit();
    }

    @Override
    public boolean isVisible(final MobileShopAuthType authType) {
        // Ignores the authType argument and asks the session whether the current auth type is
        // registered, using the context given to setContext, so that setter must have run first.
        return MobileShopSession.isCurrentAuthTypeRegistered(getContext());
    }

    @Override
    public void onAction(@NonNull final BaseOptionFragment fragment) {
        if (!(fragment.getActivity() instanceof TickeosActivity)) {
            throw new IllegalStateException("couldn't perform Action without TickeosActivity");
        }

        final TickeosActivity activity = (TickeosActivity) fragment.getActivity();
        final Fragment customerCreditFragment = new CustomerCreditFragment();
        // Setting the option fragment as target lets the credit screen report back to the options
        // list.
        customerCreditFragment.setTargetFragment(fragment, REQUEST_CODE_INFO_CHILD);

        // Uses the same four-argument transaction as the credentials item, passing null and true
        // along with the tag.
        activity.getEosFragmentManager().performFragmentTransaction(customerCreditFragment, null,
                true, "CustomerCreditFragment");
    }

}

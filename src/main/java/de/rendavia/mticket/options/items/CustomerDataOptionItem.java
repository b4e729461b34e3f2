/*
 * Option entry that opens the screen for editing and saving the logged-in customer's data. It is
 * licensed by the backend's customer-data feature and is visible for user/password, authorization
 * and TCONNECT sessions. A tap needs a TickeosActivity host and pushes a CustomerDataFragment
 * targeting the option fragment under REQUEST_CODE_INFO_CHILD.
 */
package de.rendavia.mticket.options.items;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.fragment.customerdata.CustomerDataFragment;
import de.rendavia.mticket.options.BaseOptionFragment;
import de.rendavia.mticket.session.MobileShopAuthType;

/**
 * An object representing a option item to allow with a fragment to edit and save the customer data of the currently logged in user.
 */
public class CustomerDataOptionItem extends BaseOptionItem {

    /**
     * Request code 1 that links the customer-data fragment to the option fragment it targets.
     */
    public static final int REQUEST_CODE_INFO_CHILD = 1;

    @Override
    public boolean isRequiredLicenceActive(@NonNull final Backend backend) {
        return backend.hasFeatureCustomerData();
    }

    @Override
    public boolean isVisible(final MobileShopAuthType authType) {
        // Unlike the credentials item, this one also shows for TCONNECT sessions.
        return authType == MobileShopAuthType.USER_PASSWORD || authType == MobileShopAuthType.AUTHORIZATION
            || authType == MobileShopAuthType.TCONNECT;
    }

    @Override
    public void onAction(@NonNull final BaseOptionFragment fragment) {
        if (!(fragment.getActivity() instanceof TickeosActivity)) {
            throw new IllegalStateException("couldn't perform Action without TickeosActivity");
        }

        final TickeosActivity activity = (TickeosActivity) fragment.getActivity();
        final Fragment f = new CustomerDataFragment();
        f.setTargetFragment(fragment, REQUEST_CODE_INFO_CHILD);

        // Uses the two-argument transaction with just the fragment and its tag, unlike the
        // credentials and credit items.
        activity.getEosFragmentManager().performFragmentTransaction(f, "CustomerDataFragment");
    }
}

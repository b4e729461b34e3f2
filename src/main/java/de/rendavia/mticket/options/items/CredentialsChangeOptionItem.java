/*
 * Option entry that opens the screen for changing the logged-in customer's login credentials. It
 * is licensed only when the backend has the change-credentials feature, and it is visible only for
 * user/password or authorization sessions. A tap needs a TickeosActivity host and pushes a
 * CustomerLoginCredentialsFragment, with the option fragment set as its target under
 * REQUEST_CODE_INFO_CHILD so results can flow back.
 */
package de.rendavia.mticket.options.items;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.fragment.password.CustomerLoginCredentialsFragment;
import de.rendavia.mticket.options.BaseOptionFragment;
import de.rendavia.mticket.session.MobileShopAuthType;

/**
 * An object representing a option item to allow with a fragment to change the credentials of the currently logged in user.
 */
public class CredentialsChangeOptionItem extends BaseOptionItem {

    /**
     * Request code that links the credentials fragment to the option fragment it targets.
     */
    public static final int REQUEST_CODE_INFO_CHILD = 2;

    @Override
    public boolean isRequiredLicenceActive(@NonNull final Backend backend) {
        return backend.hasFeatureChangeCredentials();
    }

    @Override
    public boolean isVisible(final MobileShopAuthType authType) {
        // TCONNECT sessions and every other auth type get false, so this entry stays hidden for
        // them.
        return authType == MobileShopAuthType.USER_PASSWORD || authType == MobileShopAuthType.AUTHORIZATION;
    }

    @Override
    public void onAction(@NonNull final BaseOptionFragment fragment) {
        if (!(fragment.getActivity() instanceof TickeosActivity)) {
            throw new IllegalStateException("couldn't perform Action without TickeosActivity");
        }

        final TickeosActivity activity = (TickeosActivity) fragment.getActivity();
        final Fragment f = new CustomerLoginCredentialsFragment();
        f.setTargetFragment(fragment, REQUEST_CODE_INFO_CHILD);

        // Unlike the two-argument call that the backend and payment items use, this overload also
        // passes null and true along with the tag.
        activity.getEosFragmentManager().performFragmentTransaction(f, null,
                true, "CustomerLoginCredentialsFragment");
    }

}

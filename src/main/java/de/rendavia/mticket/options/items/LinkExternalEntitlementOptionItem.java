/*
 * Option entry that opens LinkExternalEntitlementFragment. It is licensed by the backend's
 * link-external-entitlement feature and is visible only for user/password or authorization
 * sessions. A tap needs a TickeosActivity host and pushes the fragment with no target fragment, so
 * no result is sent back to the options screen.
 */
package de.rendavia.mticket.options.items;

import androidx.annotation.NonNull;

import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.fragment.linkexternal.LinkExternalEntitlementFragment;
import de.rendavia.mticket.options.BaseOptionFragment;
import de.rendavia.mticket.session.MobileShopAuthType;

/**
 * An object representing a option item used to open
 * a {@link LinkExternalEntitlementFragment}.
 */
public class LinkExternalEntitlementOptionItem extends BaseOptionItem {

    @Override
    public boolean isRequiredLicenceActive(@NonNull final Backend backend) {
        return backend.hasFeatureLinkExternalEntitlement();
    }

    @Override
    public boolean isVisible(final MobileShopAuthType authType) {
        // TCONNECT and every other auth type get false here.
        return authType == MobileShopAuthType.USER_PASSWORD || authType == MobileShopAuthType.AUTHORIZATION;
    }

    @Override
    public void onAction(@NonNull BaseOptionFragment fragment) {
        // The cast below needs a TickeosActivity; without one the tap throws instead of
        // navigating.
        if (!(fragment.getActivity() instanceof TickeosActivity)) {
            throw new IllegalStateException("couldn't perform action without TickeosActivity!");
        }
        final TickeosActivity activity = (TickeosActivity) fragment.getActivity();
        activity.getEosFragmentManager().performFragmentTransaction(
                new LinkExternalEntitlementFragment(), "LinkExternalEntitlementFragment");
    }

}

/*
 * An options entry for linking an external entitlement. It is offered only when the backend config
 * allows that and is clickable only for AUTHORIZATION users. Binding opens
 * LinkExternalEntitlementFragment through the hosting TickeosActivity's navigator.
 */
package app.core;

import de.rendavia.mticket.TickeosActivity;

public class ExternalOption extends BaseOptionItem {

    @Override
    public final boolean isAvailable(BackendConfig backendConfig) {
        return backendConfig.hasLinkExternalEntitlement();
    }

    @Override
    public final boolean isClickableFor(AuthType authType) {
        return authType == AuthType.AUTHORIZATION;
    }

    @Override
    public final void bindView(InfoOptionFragment infoOptionFragment) {
        // Throws instead of navigating when the fragment sits in any other activity.
        if (!(infoOptionFragment.getActivity() instanceof TickeosActivity)) {
            throw new IllegalStateException("couldn't perform action without TickeosActivity!");
        }
        ((TickeosActivity) infoOptionFragment.getActivity()).getFragmentNavigator().showFragment(new LinkExternalEntitlementFragment(), null, true, "LinkExternalEntitlementFragment");
    }
}

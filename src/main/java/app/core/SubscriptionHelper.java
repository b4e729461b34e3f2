/*
 * Info-screen option that opens the subscription fragment. It is offered only when the backend
 * config reports subscription management, and it is clickable only for the AUTHORIZATION and
 * TCONNECT auth types.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionHelper extends BaseOptionItem {
    @Override
    public final void bindView(InfoOptionFragment infoOptionFragment) {
        Intrinsics.checkNotNullParameter(infoOptionFragment, "fragment");
        infoOptionFragment.showFragment(new SubscriptionFragment2(), "Subscription");
    }

    @Override
    public final boolean isAvailable(BackendConfig backendConfig) {
        return backendConfig.hasSubscriptionManagement();
    }

    @Override
    public final boolean isClickableFor(AuthType authType) {
        Intrinsics.checkNotNullParameter(authType, "authType");
        return authType == AuthType.AUTHORIZATION || authType == AuthType.TCONNECT;
    }
}

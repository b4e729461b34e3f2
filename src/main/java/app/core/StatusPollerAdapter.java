/*
 * Exposes a MobileShopSubscriptionUseCases through Callback2. onAction passes Unit to the owner's
 * refreshRequests through its f method, and getState reads the owner's state field afresh on every
 * call.
 */
package app.core;

import kotlin.Unit;

public final class StatusPollerAdapter implements Callback2 {
    public final MobileShopSubscriptionUseCases owner;

    public StatusPollerAdapter(MobileShopSubscriptionUseCases mobileShopSubscriptionUseCases) {
        this.owner = mobileShopSubscriptionUseCases;
    }

    @Override
    public final void onAction() {
        this.owner.refreshRequests.f(Unit.INSTANCE);
    }

    @Override
    public final ValueState getState() {
        return this.owner.state;
    }
}

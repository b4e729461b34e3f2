/*
 * Observer2 for SubscriptionListFragment values, which arrive through onChanged and are cast to
 * the fragment type.
 */
package app.core;

public final class DataMapper implements Observer2<SubscriptionListFragment> {
    @Override
    public final void onChanged(SubscriptionListFragment event2) {
        SubscriptionListFragment fragment = (SubscriptionListFragment) (Object) event2;
        throw null;
    }
}

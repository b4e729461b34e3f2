package app.core;

/**
 * Receives events typed as SubscriptionListFragment.
 */
public final class DataMapper implements Observer2<SubscriptionListFragment> {
    @Override
    public final void onChanged(Event2 event2) {
        SubscriptionListFragment fragment = (SubscriptionListFragment) (Object) event2;
        throw null;
    }
}

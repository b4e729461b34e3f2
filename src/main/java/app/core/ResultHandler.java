/*
 * Receives SubscriptionDetailFragment events through the Observer2 onChanged callback.
 */
package app.core;

public final class ResultHandler implements Observer2<SubscriptionDetailFragment> {

    @Override
    public final void onChanged(SubscriptionDetailFragment event2) {
        SubscriptionDetailFragment marker = (SubscriptionDetailFragment) (Object) event2;
        throw null;
    }
}

/*
 * A dialog listener that cancels the subscription with the stored id through the owning fragment's
 * view model. It ignores the clicked button index.
 */
package app.core;

import android.content.DialogInterface;

public final class ConfirmClickListener6 implements DialogInterface.OnClickListener {
    public final SubscriptionDetailFragment owner;
    public final long itemId;

    public ConfirmClickListener6(SubscriptionDetailFragment owner, long itemId) {
        this.owner = owner;
        this.itemId = itemId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultIndex = SubscriptionDetailFragment.DEFAULT_INDEX;
        SubscriptionDetailFragment fragment = this.owner;
        final SubscriptionViewModel viewModel = fragment.getViewModel();
        // The view model is fetched at click time rather than at construction, so the fragment's
        // current view model is used.
        viewModel.cancelSubscription(this.itemId);
    }
}

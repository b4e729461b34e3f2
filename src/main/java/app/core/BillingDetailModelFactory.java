/*
 * Implements BillingDetailViewModel.Factory by passing each SavedStateHandle to
 * BillingDetailModelCreator.get, so every create call yields a new view model.
 */
package app.core;

import androidx.lifecycle.SavedStateHandle;

public final class BillingDetailModelFactory implements BillingDetailViewModel.Factory {
    public final BillingDetailModelCreator delegateFactory;

    public BillingDetailModelFactory(BillingDetailModelCreator delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public final BillingDetailViewModel create(SavedStateHandle savedStateHandle) {
        return delegateFactory.get(savedStateHandle);
    }
}

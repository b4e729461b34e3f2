/*
 * Fulfils JourneyDetailViewModel.Factory by passing the SavedStateHandle of each create call to
 * JourneyDetailViewModelProvider, so each call yields a new view model.
 */
package app.core;

import androidx.lifecycle.SavedStateHandle;

public final class JourneyDetailAssistedFactory implements JourneyDetailViewModel.Factory {
    public final JourneyDetailViewModelProvider delegateFactory;

    public JourneyDetailAssistedFactory(JourneyDetailViewModelProvider delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public final JourneyDetailViewModel create(SavedStateHandle handle) {
        return this.delegateFactory.get(handle);
    }
}

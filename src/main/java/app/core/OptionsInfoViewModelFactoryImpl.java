/*
 * Adapts OptionsInfoViewModelCreator to the ViewModelCreator interface. create() only forwards the
 * SavedStateHandle to the creator's get().
 */
package app.core;

import androidx.lifecycle.SavedStateHandle;

public final class OptionsInfoViewModelFactoryImpl implements ViewModelCreator<JourneyOptionsInfoViewModel> {
    public final OptionsInfoViewModelCreator delegateFactory;

    public OptionsInfoViewModelFactoryImpl(OptionsInfoViewModelCreator delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public final JourneyOptionsInfoViewModel create(SavedStateHandle savedStateHandle) {
        return delegateFactory.get(savedStateHandle);
    }
}

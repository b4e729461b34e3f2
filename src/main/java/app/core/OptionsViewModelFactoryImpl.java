/*
 * Adapts OptionsViewModelCreator to the ViewModelCreator interface. create() forwards the
 * SavedStateHandle unchanged to the creator's get().
 */
package app.core;

import androidx.lifecycle.SavedStateHandle;

public final class OptionsViewModelFactoryImpl implements ViewModelCreator<JourneyOptionsViewModel> {
    public final OptionsViewModelCreator delegateFactory;

    public OptionsViewModelFactoryImpl(OptionsViewModelCreator delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public final JourneyOptionsViewModel create(SavedStateHandle savedStateHandle) {
        return delegateFactory.get(savedStateHandle);
    }
}

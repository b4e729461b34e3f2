/*
 * Creates a PersonalDataViewModel for a SavedStateHandle, pulling the use case, string utils, time
 * provider and zone id from their providers on each create call.
 */
package app.core;

import java.time.ZoneId;
import androidx.lifecycle.ViewModel;

public final class ViewModelFactory3 implements PersonalDataViewModel.Factory {
    public final PersonalDataViewModelProviders dependencies;

    public ViewModelFactory3(PersonalDataViewModelProviders dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final ViewModel create(androidx.lifecycle.SavedStateHandle owner) {
        PersonalDataViewModelProviders dependencies = this.dependencies;
        GetPersonalDataUseCase personalDataUseCase = dependencies.personalDataUseCaseProvider.get();
        StringUtils stringUtils = dependencies.stringUtilsProvider.get();
        TimeProvider timeProvider = dependencies.timeProviderProvider.get();
        ZoneId zoneId = dependencies.zoneIdProvider.get();
        // The handle passed to create goes in last; each call returns a new view model built from
        // dependencies fetched again.
        return new PersonalDataViewModel(personalDataUseCase, stringUtils, timeProvider, zoneId, owner);
    }
}

/*
 * Creates an OptionsDocumentPresenter for a given SavedStateHandle. All six dependencies are
 * pulled from their providers on each get() and passed by position along with the handle. Each
 * presenter therefore receives whatever instances the providers hand out at that moment.
 */
package app.core;

import androidx.lifecycle.SavedStateHandle;

import java.time.ZoneId;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;

public final class OptionsMapper {
    public final Provider<CoroutineContext> computeContextProvider;
    public final Provider<BoundsChecker> validatorProvider;
    public final Provider<TimedLoader> contactUseCaseProvider;
    public final Provider<StateProvider3> personalDataProvider;
    public final Provider<TimeProvider> timeProviderProvider;
    public final Provider<ZoneId> zoneIdProvider;

    public OptionsMapper(Provider computeContextProvider, Provider validatorProvider, Provider contactUseCaseProvider, Provider personalDataProvider, Provider timeProviderProvider, Provider zoneIdProvider) {
        this.computeContextProvider = computeContextProvider;
        this.validatorProvider = validatorProvider;
        this.contactUseCaseProvider = contactUseCaseProvider;
        this.personalDataProvider = personalDataProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.zoneIdProvider = zoneIdProvider;
    }

    /**
     * The argument order must match the presenter constructor: compute context, BoundsChecker,
     * TimedLoader, StateProvider3, clock, zone, then the handle.
     */
    public final OptionsDocumentPresenter get(SavedStateHandle savedStateHandle) {
        return new OptionsDocumentPresenter(computeContextProvider.get(), validatorProvider.get(), contactUseCaseProvider.get(), personalDataProvider.get(), timeProviderProvider.get(), zoneIdProvider.get(), savedStateHandle);
    }
}

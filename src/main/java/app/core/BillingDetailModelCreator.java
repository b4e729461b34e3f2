/*
 * Builds a BillingDetailViewModel from injected providers plus a SavedStateHandle that exists only
 * per screen. BillingDetailModelFactory hands each create call to get. Each dependency is drawn
 * from its Provider inside get, not in the constructor, so every view model receives whatever
 * instance each provider returns at that moment.
 */
package app.core;

import androidx.lifecycle.SavedStateHandle;
import java.time.ZoneId;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;

public final class BillingDetailModelCreator {
    public final Provider<BillingRepository> repositoryProvider;
    public final Provider<BillingShareUtils> shareUtilsProvider;
    public final Provider<BillingModuleConfig> configProvider;
    public final Provider<SelectPaymentMethodIntentProvider> intentProvider;
    public final Provider<CoroutineContext> computeContextProvider;
    public final Provider<ZoneId> zoneIdProvider;

    public BillingDetailModelCreator(Provider repositoryProvider, Provider shareUtilsProvider, Provider configProvider, Provider intentProvider, Provider computeContextProvider, Provider zoneIdProvider) {
        this.repositoryProvider = repositoryProvider;
        this.shareUtilsProvider = shareUtilsProvider;
        this.configProvider = configProvider;
        this.intentProvider = intentProvider;
        this.computeContextProvider = computeContextProvider;
        this.zoneIdProvider = zoneIdProvider;
    }

    /**
     * The arguments follow the view model constructor's order, with the SavedStateHandle fifth,
     * between the intent provider's value and the compute context.
     */
    public final BillingDetailViewModel get(SavedStateHandle savedStateHandle) {
        return new BillingDetailViewModel(repositoryProvider.get(), shareUtilsProvider.get(), configProvider.get(), intentProvider.get(), savedStateHandle, computeContextProvider.get(), zoneIdProvider.get());
    }
}

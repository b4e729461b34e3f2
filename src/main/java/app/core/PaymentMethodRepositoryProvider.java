/*
 * Dagger factory for PaymentDataManagerImpl that keeps one provider per constructor argument. On
 * get(), it resolves all six and hands them to the constructor in a fixed order. The local source,
 * the TicketService, the per-type factory map and the IO context all come from the providers given
 * to create() or the constructor.
 */
package app.core;

import java.util.Map;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds the payment method manager of the account SDK over the local store, the payment API and the per-type item factories; the component scopes it.
 */
public final class PaymentMethodRepositoryProvider implements dagger.internal.Factory<PaymentDataManagerImpl> {
    private final Provider<CoroutineScope> scopeProvider;
    private final Provider<SessionRepository> loginManagerProvider;
    private final Provider<PaymentMethodLocalSource> paymentManagerDataStorageRepositoryProvider;
    private final Provider<TicketService> paymentManagerDataApiRepositoryProvider;
    private final Provider<Map<String, ResourceFactory>> itemInfoFactoriesProvider;
    private final Provider<CoroutineContext> ioContextProvider;

    /**
     * The raw Provider parameters are assigned to typed fields without a check, so each provider
     * must yield the type its field declares or get() fails with a ClassCastException.
     */
    public PaymentMethodRepositoryProvider(Provider scopeProvider, Provider loginManagerProvider, Provider paymentManagerDataStorageRepositoryProvider, Provider paymentManagerDataApiRepositoryProvider, Provider itemInfoFactoriesProvider, Provider ioContextProvider) {
        this.scopeProvider = scopeProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.paymentManagerDataStorageRepositoryProvider = paymentManagerDataStorageRepositoryProvider;
        this.paymentManagerDataApiRepositoryProvider = paymentManagerDataApiRepositoryProvider;
        this.itemInfoFactoriesProvider = itemInfoFactoriesProvider;
        this.ioContextProvider = ioContextProvider;
    }

    @Override
    public PaymentDataManagerImpl get() {
        // Argument order must match newInstance: scope, session repository, local source, ticket
        // service, factory map, IO context. Because the constructor takes raw providers, swapping
        // two of them would still compile.
        return newInstance(scopeProvider.get(), loginManagerProvider.get(), paymentManagerDataStorageRepositoryProvider.get(), paymentManagerDataApiRepositoryProvider.get(), itemInfoFactoriesProvider.get(), ioContextProvider.get());
    }

    public static PaymentMethodRepositoryProvider create(Provider scopeProvider, Provider loginManagerProvider, Provider paymentManagerDataStorageRepositoryProvider, Provider paymentManagerDataApiRepositoryProvider, Provider itemInfoFactoriesProvider, Provider ioContextProvider) {
        return new PaymentMethodRepositoryProvider(scopeProvider, loginManagerProvider, paymentManagerDataStorageRepositoryProvider, paymentManagerDataApiRepositoryProvider, itemInfoFactoriesProvider, ioContextProvider);
    }

    /**
     * Kept static so code that already holds the dependencies can build the manager without a
     * factory.
     */
    public static PaymentDataManagerImpl newInstance(CoroutineScope scope, SessionRepository loginManager, PaymentMethodLocalSource paymentManagerDataStorageRepository, TicketService paymentManagerDataApiRepository, Map<String, ResourceFactory> itemInfoFactories, CoroutineContext ioContext) {
        return new PaymentDataManagerImpl(scope, loginManager, paymentManagerDataStorageRepository, paymentManagerDataApiRepository, itemInfoFactories, ioContext);
    }
}

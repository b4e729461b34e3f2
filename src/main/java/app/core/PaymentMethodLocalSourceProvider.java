/*
 * Dagger factory for PaymentMethodLocalSource that holds providers for the DAO, the class map and
 * the Json instance, and builds a source from their current values.
 */
package app.core;

import javax.inject.Provider;

public final class PaymentMethodLocalSourceProvider implements dagger.internal.Factory<PaymentMethodLocalSource> {
    private final Provider<DatabaseDao> daoProvider;
    private final Provider<java.util.Map<String, Class<? extends PaymentItemValue>>> mappersProvider;
    private final Provider<kotlinx.serialization.json.Json> jsonProvider;

    public PaymentMethodLocalSourceProvider(Provider daoProvider, Provider mappersProvider, Provider jsonProvider) {
        this.daoProvider = daoProvider;
        this.mappersProvider = mappersProvider;
        this.jsonProvider = jsonProvider;
    }

    @Override
    public PaymentMethodLocalSource get() {
        // Each call resolves all three providers and builds a new source; this factory keeps no
        // instance, so any sharing comes from the providers or the component.
        return newInstance(daoProvider.get(), mappersProvider.get(), jsonProvider.get());
    }

    public static PaymentMethodLocalSourceProvider create(Provider daoProvider, Provider mappersProvider, Provider jsonProvider) {
        return new PaymentMethodLocalSourceProvider(daoProvider, mappersProvider, jsonProvider);
    }

    public static PaymentMethodLocalSource newInstance(DatabaseDao dao, java.util.Map<String, Class<? extends PaymentItemValue>> mappers, kotlinx.serialization.json.Json json) {
        return new PaymentMethodLocalSource(dao, mappers, json);
    }
}

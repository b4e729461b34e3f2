package app.core;

import kotlin.jvm.functions.Function0;

final class ProviderLambda extends ArityLambda implements Function0 {
    public final ContactsRepository repository;

    public ProviderLambda(ContactsRepository contactsRepository) {
        super(0);
        this.repository = contactsRepository;
    }

    /**
     * Each call builds a new ContactsRepository2 around the coordinator value read at call time.
     */
    @Override
    public final Object invoke() {
        return new ContactsRepository2((Coordinator) this.repository.coordinator.getValue());
    }
}

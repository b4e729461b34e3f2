package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ProviderLambda extends Lambda implements Function0 {
    public final ContactsRepository repository;

    public ProviderLambda(ContactsRepository contactsRepository) {
        super(0);
        this.repository = contactsRepository;
    }

    /**
     * Each call builds a new ContactsRepository2 around the DAO the coordinator holds at call time.
     */
    @Override
    public final Object invoke() {
        return new ContactsRepository2((ContactQueries) this.repository.coordinator.getValue());
    }
}

package app.core;

final class ProviderLambda extends ArityLambda implements NoArgFunction {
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

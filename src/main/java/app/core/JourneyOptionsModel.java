package app.core;

public final class JourneyOptionsModel {
    public final StateStore stateStore;
    public final JourneyOptionsMapper firstMapper;
    public final JourneyOptionsMapper secondMapper;
    public final ContactsRepository stateRepository;
    public final DataRepository customerRepository;

    public JourneyOptionsModel(StateStore stateStore, JourneyOptionsMapper firstMapper, JourneyOptionsMapper secondMapper, ContactsRepository stateRepository, DataRepository customerRepository) {
        this.stateStore = stateStore;
        this.firstMapper = firstMapper;
        this.secondMapper = secondMapper;
        this.stateRepository = stateRepository;
        this.customerRepository = customerRepository;
    }
}

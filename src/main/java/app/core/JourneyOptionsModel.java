package app.core;

/**
 * The journey options module's use cases over the check-in facade (the options documents), one
 * options store per dashboard mode (XIXO first, BESTPRICE second), the contacts and the customer's
 * personal data.
 */
public final class JourneyOptionsModel implements ReceiptSource {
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

    /** The options store of the mode named as JourneyOptionsType names it. */
    public final JourneyOptionsMapper mapper(String mode) {
        return JourneyOptionsType.valueOf(mode) == JourneyOptionsType.BESTPRICE ? secondMapper : firstMapper;
    }

    @Override
    public final LookupSource getLookupSource() {
        // the facade (the fullest check-in service) serves the options document of the mode
        return (referenceNumber, continuation) -> ((ServiceFacade) stateStore).loadPage(JourneyOptionsType.valueOf(referenceNumber), continuation);
    }

    @Override
    public final JourneyOptionsUseCase getJourneyOptionsUseCase() {
        return mode -> (kotlinx.coroutines.flow.Flow) mapper(mode).getMappedFlow();
    }

    @Override
    public final AttributeSyncer getAttributeSyncer() {
        return (key, attributes, continuation) -> mapper(key).updateOptions((java.util.Map) attributes, continuation);
    }

    @Override
    public final TimedLoader getTimedLoader() {
        return stateRepository.getRouter();
    }

    @Override
    public final StateProvider3 getPersonalDataState() {
        return new PersonalDataRepositoryImpl(customerRepository);
    }

    @Override
    public final SaveContactUseCase getSaveContactUseCase() {
        return stateRepository.getScreenState();
    }

    @Override
    public final ContinuationSource getContinuationSource() {
        return stateRepository.getStore();
    }

    @Override
    public final GetContactListUseCase getContactListUseCase() {
        return stateRepository.getTicketSource();
    }

    // The styles and the state are asked of no one through this type.
    @Override
    public final ResourceStyles.Resource getResource() {
        return null;
    }

    @Override
    public final ResourceStyles.Header getHeader() {
        return null;
    }

    @Override
    public final ResourceStyles.Footer getFooter() {
        return null;
    }

    @Override
    public final State getState() {
        return null;
    }
}

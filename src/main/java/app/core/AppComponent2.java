package app.core;

/**
 * What the journey options module takes from its host: the use cases behind the options and
 * contact screens.
 */
public interface AppComponent2 {
    LookupSource getLookupSource();

    JourneyOptionsUseCase getJourneyOptionsUseCase();

    AttributeSyncer getAttributeSyncer();

    TimedLoader getTimedLoader();

    StateProvider3 getPersonalDataState();

    SaveContactUseCase getSaveContactUseCase();

    ContinuationSource getContinuationSource();

    GetContactListUseCase getContactListUseCase();
}

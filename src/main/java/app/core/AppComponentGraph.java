/*
 * Holds the wiring of the journey options screens. Component keeps Provider fields for the host's
 * use cases and for the view model factory, and hands out that factory through getBuilder and the
 * two inject methods. Each nested provider wraps a ReceiptSource and forwards get() to one of its
 * getters, failing fast if the getter returns null. The fields are public and are set from
 * outside, so they must be assigned before any method that reads viewModelFactory is called.
 */
package app.core;

import java.time.ZoneId;
import javax.inject.Provider;

public final class AppComponentGraph {
    public static final class Builder {
    }

    /**
     * All three overrides read only viewModelFactory. A component whose viewModelFactory field is
     * still null fails on the first of these calls.
     */
    public static final class Component extends ComponentBase {
        public Provider<LookupSource> optionsRepository;
        public Provider<JourneyOptionsUseCase> profileRepository;
        public Provider<AttributeSyncer> settingsStore;
        public Provider<TimedLoader> contactRepository;
        public Provider<StateProvider3> locationRepository;
        public dagger.internal.Factory timeProvider;
        public dagger.internal.Factory zoneId;
        public dagger.internal.Factory optionsViewModelFactory;
        public dagger.internal.Factory contactEditViewModelFactory;
        public dagger.internal.Factory contactListViewModelFactory;
        public dagger.internal.Factory optionsInfoViewModelFactory;
        public Provider<ViewModelFactory.Factory> viewModelFactory;

        @Override
        public final ViewModelFactory.Factory getBuilder() {
            // Asks the provider on every call. Whether a new factory comes back each time depends
            // on the provider assigned.
            return viewModelFactory.get();
        }

        @Override
        public final void injectDialog(JourneyOptionsFragment journeyOptionsFragment) {
            // The fragment receives the factory as a field value, and that value is fixed at the
            // moment of injection.
            journeyOptionsFragment.viewModelFactoryFactory = viewModelFactory.get();
        }

        @Override
        public final void injectScreen(JourneyOptionsInfoFragment journeyOptionsInfoFragment) {
            journeyOptionsInfoFragment.viewModelFactoryFactory = viewModelFactory.get();
        }

        /**
         * Each of these providers is static, holds no reference to Component and caches nothing.
         * Every get() asks the source again.
         */
        public static final class OptionsRepositoryProvider implements Provider<LookupSource> {
            public final ReceiptSource receiptSource;

            public OptionsRepositoryProvider(ReceiptSource receiptSource) {
                this.receiptSource = receiptSource;
            }

            @Override
            public final LookupSource get() {
                LookupSource lookupSource = receiptSource.getLookupSource();
                // Stops with an exception at the component boundary if the source returns null,
                // instead of passing null on to the screens.
                dagger.internal.Preconditions.checkNotNullFromComponent(lookupSource);
                return lookupSource;
            }
        }

        public static final class ProfileRepositoryProvider implements Provider<JourneyOptionsUseCase> {
            public final ReceiptSource receiptSource;

            public ProfileRepositoryProvider(ReceiptSource receiptSource) {
                this.receiptSource = receiptSource;
            }

            @Override
            public final JourneyOptionsUseCase get() {
                JourneyOptionsUseCase useCase = receiptSource.getJourneyOptionsUseCase();
                dagger.internal.Preconditions.checkNotNullFromComponent(useCase);
                return useCase;
            }
        }

        public static final class SettingsStoreProvider implements Provider<AttributeSyncer> {
            public final ReceiptSource receiptSource;

            public SettingsStoreProvider(ReceiptSource receiptSource) {
                this.receiptSource = receiptSource;
            }

            @Override
            public final AttributeSyncer get() {
                AttributeSyncer attributeSyncer = receiptSource.getAttributeSyncer();
                dagger.internal.Preconditions.checkNotNullFromComponent(attributeSyncer);
                return attributeSyncer;
            }
        }

        public static final class ContactRepositoryProvider implements Provider<TimedLoader> {
            public final ReceiptSource receiptSource;

            public ContactRepositoryProvider(ReceiptSource receiptSource) {
                this.receiptSource = receiptSource;
            }

            @Override
            public final TimedLoader get() {
                TimedLoader timedLoader = receiptSource.getTimedLoader();
                dagger.internal.Preconditions.checkNotNullFromComponent(timedLoader);
                return timedLoader;
            }
        }

        public static final class LocationRepositoryProvider implements Provider<StateProvider3> {
            public final ReceiptSource receiptSource;

            public LocationRepositoryProvider(ReceiptSource receiptSource) {
                this.receiptSource = receiptSource;
            }

            @Override
            public final StateProvider3 get() {
                // This provider's get() answers from the source's getPersonalDataState.
                StateProvider3 personalDataState = receiptSource.getPersonalDataState();
                dagger.internal.Preconditions.checkNotNullFromComponent(personalDataState);
                return personalDataState;
            }
        }

        public static final class ContactValidatorProvider implements Provider<SaveContactUseCase> {
            public final ReceiptSource receiptSource;

            public ContactValidatorProvider(ReceiptSource receiptSource) {
                this.receiptSource = receiptSource;
            }

            @Override
            public final SaveContactUseCase get() {
                // This provider's get() answers from getSaveContactUseCase.
                SaveContactUseCase useCase = receiptSource.getSaveContactUseCase();
                dagger.internal.Preconditions.checkNotNullFromComponent(useCase);
                return useCase;
            }
        }

        public static final class ContactFormatterProvider implements Provider<ContinuationSource> {
            public final ReceiptSource receiptSource;

            public ContactFormatterProvider(ReceiptSource receiptSource) {
                this.receiptSource = receiptSource;
            }

            @Override
            public final ContinuationSource get() {
                // This provider's get() answers from getContinuationSource.
                ContinuationSource continuationSource = receiptSource.getContinuationSource();
                dagger.internal.Preconditions.checkNotNullFromComponent(continuationSource);
                return continuationSource;
            }
        }

        public static final class ContactListSourceProvider implements Provider<GetContactListUseCase> {
            public final ReceiptSource receiptSource;

            public ContactListSourceProvider(ReceiptSource receiptSource) {
                this.receiptSource = receiptSource;
            }

            @Override
            public final GetContactListUseCase get() {
                // This provider's get() answers from getContactListUseCase.
                GetContactListUseCase useCase = receiptSource.getContactListUseCase();
                dagger.internal.Preconditions.checkNotNullFromComponent(useCase);
                return useCase;
            }
        }
    }
}

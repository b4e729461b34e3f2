package app.core;

import javax.inject.Provider;

/**
 * Injection component for the journey-options screens. Its nested providers each fetch one
 * dependency from a ReceiptSource and pass it through EmptyArrays.requireFromComponent before
 * returning it. The component itself hands out a single JourneyViewModelFactory.Factory, held in
 * viewModelFactoryFactoryInstance, either directly or by setting it on the two fragment types it
 * injects.
 */
public final class DaggerComponent {
    public static final class Factory implements ComponentBase.Builder {
    }

    /**
     * Fields typed ConfigProvider2 hold ready instances in their instance field. The Provider
     * fields are resolved lazily through get.
     */
    public static final class ComponentImpl extends ComponentBase {
        public Provider<LookupSource> lookupSourceProvider;
        public Provider<OptionsRepository> optionsRepositoryProvider;
        public Provider<AttributeSyncer> attributeSyncerProvider;
        public Provider<TimedLoader> timedLoaderProvider;
        public Provider<GetPersonalDataUseCase> personalDataUseCaseProvider;
        public ConfigProvider2 optionsViewModelFactory;
        public ConfigProvider2 infoViewModelFactory;
        public ConfigProvider2 personalDataViewModelFactory;
        public Provider<StateProvider4> stateProvider;
        public Provider<ContinuationSource> continuationSourceProvider;
        public ConfigProvider2 stateViewModelFactory;
        public Provider<InfoRepository> infoRepositoryProvider;
        public ConfigProvider2 lookupViewModelFactory;
        public ConfigProvider2 loaderViewModelFactory;
        /**
         * The getter and both inject methods below read this holder, so they all share one factory
         * instance.
         */
        public ConfigProvider2 viewModelFactoryFactoryInstance;

        @Override
        public final JourneyViewModelFactory.Factory getBuilder() {
            // Casts the stored instance on every call, so a holder filled with another type fails
            // here with ClassCastException.
            return (JourneyViewModelFactory.Factory) viewModelFactoryFactoryInstance.instance;
        }

        @Override
        public final void injectDialog(JourneyOptionsFragment journeyOptionsFragment) {
            // Field injection: the fragment's viewModelFactoryFactory is overwritten with the
            // shared factory, and nothing else on the fragment is set.
            journeyOptionsFragment.viewModelFactoryFactory = (JourneyViewModelFactory.Factory) viewModelFactoryFactoryInstance.instance;
        }

        @Override
        public final void injectScreen(JourneyOptionsInfoFragment journeyOptionsInfoFragment) {
            // Same shared factory as injectDialog and getBuilder, so both fragment types build
            // view models from one object.
            journeyOptionsInfoFragment.viewModelFactoryFactory = (JourneyViewModelFactory.Factory) viewModelFactoryFactoryInstance.instance;
        }

        /**
         * Like every provider class below, it keeps only the ReceiptSource. It asks that source
         * again on each get call rather than caching the result.
         */
        public static final class LookupSourceProvider implements Provider {
            public final ReceiptSource receiptSource;

            public LookupSourceProvider(ReceiptSource receiptSource) {
                this.receiptSource = receiptSource;
            }

            @Override
            public final Object get() {
                LookupSource lookupSource = this.receiptSource.getLookupSource();
                // The value is returned only after this check. The other providers apply the same
                // check to their own dependency.
                EmptyArrays.requireFromComponent(lookupSource);
                return lookupSource;
            }
        }

        public static final class OptionsRepositoryProvider implements Provider {
            public final ReceiptSource receiptSource;

            public OptionsRepositoryProvider(ReceiptSource receiptSource) {
                this.receiptSource = receiptSource;
            }

            @Override
            public final Object get() {
                OptionsRepository optionsRepository = this.receiptSource.getOptionsRepository();
                EmptyArrays.requireFromComponent(optionsRepository);
                return optionsRepository;
            }
        }

        public static final class AttributeSyncerProvider implements Provider {
            public final ReceiptSource receiptSource;

            public AttributeSyncerProvider(ReceiptSource receiptSource) {
                this.receiptSource = receiptSource;
            }

            @Override
            public final Object get() {
                AttributeSyncer attributeSyncer = this.receiptSource.getAttributeSyncer();
                EmptyArrays.requireFromComponent(attributeSyncer);
                return attributeSyncer;
            }
        }

        public static final class TimedLoaderProvider implements Provider {
            public final ReceiptSource receiptSource;

            public TimedLoaderProvider(ReceiptSource receiptSource) {
                this.receiptSource = receiptSource;
            }

            @Override
            public final Object get() {
                TimedLoader timedLoader = this.receiptSource.getTimedLoader();
                EmptyArrays.requireFromComponent(timedLoader);
                return timedLoader;
            }
        }

        public static final class PersonalDataUseCaseProvider implements Provider {
            public final ReceiptSource receiptSource;

            public PersonalDataUseCaseProvider(ReceiptSource receiptSource) {
                this.receiptSource = receiptSource;
            }

            @Override
            public final Object get() {
                GetPersonalDataUseCase useCase = this.receiptSource.getPersonalDataUseCase();
                EmptyArrays.requireFromComponent(useCase);
                return useCase;
            }
        }

        /**
         * Supplies the StateProvider4 dependency from getStateProvider.
         */
        public static final class StateProviderSource implements Provider {
            public final ReceiptSource receiptSource;

            public StateProviderSource(ReceiptSource receiptSource) {
                this.receiptSource = receiptSource;
            }

            @Override
            public final Object get() {
                StateProvider4 stateProvider = this.receiptSource.getStateProvider();
                EmptyArrays.requireFromComponent(stateProvider);
                return stateProvider;
            }
        }

        /**
         * Supplies the ContinuationSource dependency from getContinuationSource.
         */
        public static final class ContinuationSourceProvider implements Provider {
            public final ReceiptSource receiptSource;

            public ContinuationSourceProvider(ReceiptSource receiptSource) {
                this.receiptSource = receiptSource;
            }

            @Override
            public final Object get() {
                ContinuationSource continuationSource = this.receiptSource.getContinuationSource();
                EmptyArrays.requireFromComponent(continuationSource);
                return continuationSource;
            }
        }

        public static final class InfoRepositoryProvider implements Provider {
            public final ReceiptSource receiptSource;

            public InfoRepositoryProvider(ReceiptSource receiptSource) {
                this.receiptSource = receiptSource;
            }

            @Override
            public final Object get() {
                InfoRepository infoRepository = this.receiptSource.getInfoRepository();
                EmptyArrays.requireFromComponent(infoRepository);
                return infoRepository;
            }
        }
    }
}

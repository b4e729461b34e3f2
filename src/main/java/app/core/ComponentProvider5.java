/*
 * Builds the SDK's object graph with Dagger's runtime helpers. factory() returns a
 * ComponentFactory whose create() hands the five outside inputs to the AppComponent constructor,
 * which wraps them as providers and assembles every other provider on top of them. Objects marked
 * DoubleCheck or SingleCheck are made at most once per component and then shared by every
 * consumer. Nothing is built until a getter or inject method calls get(). Loops in the graph are
 * closed through DelegateFactory holders that are created empty, passed to their dependents and
 * filled later in the constructor, which is why the constructor itself never calls get().
 */
package app.core;

import javax.inject.Provider;
import androidx.datastore.core.DataStore;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.json.Json;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.SetFactory;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import com.siemens.mobility.common.time.DeviceClock;

import de.rendavia.xixo.sdk.bestprice.persistence.BestPriceDatabase;
import de.rendavia.xixo.sdk.internal.StartupBroadcastReceiver;
import de.rendavia.xixo.sdk.internal.common.sync.SyncStateOfflineThresholdWorker;
import de.rendavia.xixo.sdk.internal.configuration.UpdateConfigurationWorker;
import de.rendavia.xixo.sdk.internal.room.XiXoDatabase;
import de.rendavia.xixo.sdk.internal.transportation.job.UpdateAllFieldDevicesWorker;
import de.rendavia.xixo.sdk.internal.transportation.job.UpdateAllStopAreasWorker;
import de.rendavia.xixo.sdk.internal.travel.inactivity.InactivityDeactivationWorker;
import de.rendavia.xixo.sdk.internal.travel.readiness.job.TravelReadinessRenewalWorker;
import de.rendavia.xixo.sdk.internal.travel.readiness.job.TravelReadinessVerifyWorker;
import de.rendavia.xixo.sdk.internal.travel.tariff.job.TariffJobScheduler;
import de.rendavia.xixo.sdk.internal.travel.tariff.job.UploadTariffSelectionWorker;
import de.rendavia.xixo.sdk.internal.xixo.backend.jobs.XiXoUploadWorker;
import de.rendavia.xixo.sdk.internal.xixo.sensor.activity.gms.GmsActivityBroadcastReceiver;
import de.rendavia.xixo.sdk.internal.xixo.sensor.ble.BleScanException;
import de.rendavia.xixo.sdk.internal.xixo.sensor.ble.BleScannerServiceImpl;

import java.util.List;
import io.ktor.client.plugins.cache.HttpCache;

/**
 * Static entry point; the only way in is factory(), which keeps callers unaware of the concrete
 * AppComponent type.
 */
public final class ComponentProvider5 {
    /**
     * Returns a new stateless ComponentFactory on each call. Each create() on it builds a separate
     * graph with its own singletons.
     */
    public static AppComponentContract.AppComponentFactoryContract factory() {
        return new ComponentFactory();
    }

    /**
     * The last create parameter is a ReleaseInfo that AppComponent stores as an
     * ItineraryConverter. It has to stay assignable to that type.
     */
    public static final class ComponentFactory implements AppComponentContract.AppComponentFactoryContract {
        /**
         * Passes the five arguments through unchanged. Two calls give two independent components,
         * each with its own DoubleCheck instances, so for example each would open its own
         * XiXoDatabase on first use.
         */
        @Override
        public final AppComponentContract create(final Context context,
                                                 final SdkConfiguration sdkConfiguration,
                                                 final DataSource5 dataSource,
                                                 final TimeProvider timeProvider,
                                                 final ReleaseInfo notificationCustomizer) {
            return new AppComponent(context, sdkConfiguration, dataSource, timeProvider, notificationCustomizer);
        }
    }

    /**
     * Holds one provider or factory per binding, plus the three raw arguments that
     * createTravelReadinessService and injectForegroundKeepAliveService read without going through
     * a Provider. Fields wrapped by DoubleCheck are built under a lock on first get() and reused
     * afterwards. Fields wrapped by SingleCheck are also memoized, but without that lock. Plain
     * factory fields get no caching wrapper here, so whether their get() shares an object depends
     * on the factory itself.
     */
    public static final class AppComponent implements AppComponentContract {
        /**
         * Kept unwrapped because createTravelReadinessService passes it straight into the
         * TariffSelectionPresenter constructor. sdkConfigSupplier wraps the same object for the
         * provider graph.
         */
        public final SdkConfiguration sdkConfiguration;
        /**
         * Declared as ItineraryConverter while the constructor receives a ReleaseInfo. It is read
         * only in injectForegroundKeepAliveService, which hands it to setNotificationCustomizer.
         */
        public final ItineraryConverter notificationCustomizer;
        /**
         * Same object as the one behind timeSourceSupplier. It is used directly as the first
         * argument of TravelReadinessServiceImpl and of TariffSelectionPresenter in
         * createTravelReadinessService.
         */
        public final TimeProvider timeProvider;
        /**
         * Raw-typed InstanceFactory wrappers around the constructor arguments. get() returns the
         * very argument object each time, so they act as per-component constants.
         */
        public final Provider contextSupplier;
        public final Provider dataSourceSupplier;
        public final Provider sdkConfigSupplier;
        /**
         * DoubleCheck-scoped and built from context, data source and configuration. The one
         * instance is shared by the device-id interceptor, tariff repository, tariff context,
         * upload service and log upload service.
         */
        public final Provider<DeviceIdentityProvider> deviceIdentityProvider;
        public final Provider<CoroutineScopeHolder> coroutineScopeProvider;
        /**
         * SingleCheck over the DoubleCheck identity provider. Even if the interceptor were built
         * twice under a race, both copies would see the same identity object.
         */
        public final Provider<DeviceIdInterceptor> deviceIdInterceptorProvider;
        public final Provider<Json> jsonProvider;
        public final Provider<retrofit2.Converter.Factory> converterFactoryProvider;
        public final Provider<SdkInfo> httpCacheProvider;
        /**
         * Plain factory with no caching wrapper. The same factory object is handed to both
         * sensorLogApiCache and apiServiceBuilderProvider.
         */
        public final ContextualProvider contextualProvider;
        public final Provider<CachedProvider<SensorLogApi>> sensorLogApiCache;
        /**
         * DoubleCheck-scoped. Every DAO factory below reads from it, so all DAOs in one component
         * share a single database object.
         */
        public final Provider<XiXoDatabase> xiXoDatabaseProvider;
        public final Provider<LogEntryRepository> logEntryRepositoryProvider;
        public final Provider<ValueSink<LogEntry>> valueSinkProvider;
        public final Provider<CoroutineDispatcher> ioDispatcherProvider;
        public final Provider<SharedPreferences> sharedPreferencesProvider;
        public final Provider timeSourceSupplier;
        /**
         * The event logger that nearly every other binding receives. It is DoubleCheck-scoped, so
         * all consumers write through one instance.
         */
        public final Provider<EventLogger> persistingEventLoggerProvider;
        /**
         * Shared builder that the client config, backend, travel readiness, best price, field
         * device, stop area, support and tariff selection API caches all start from.
         */
        public final Provider<ServiceProvider3> apiServiceBuilderProvider;
        public final Provider<CachedProvider<TravelSession>> clientConfigCache;
        /**
         * Built from shared preferences and the client config cache. It is the most widely
         * injected binding, often passed as a raw Provider because the consuming factories expect
         * other type parameters.
         */
        public final Provider<ConfigurationRepositoryImpl> configurationRepositoryProvider;
        /**
         * A plain factory object that is both stored here and passed as a Provider to the journey
         * recorder, uploader, validator, analyzer and status provider. No memoizing wrapper is
         * applied to it.
         */
        public final JourneyRepository journeyRepository;
        public final Provider<InstantCleanupRepository> journeyEventStoreProvider;
        /**
         * Plain factory that combines configuration, time source, journey repository and journey
         * event store. The data reset service and the journey evaluator both receive it.
         */
        public final JourneyRecorder journeyRecorder;
        public final CheckInInformationDaoFactory checkInDao;
        public final WrappedSupplier checkInApi;
        public final CheckInRepositoryProvider checkInRecordRepository;
        public final ActivityTransitionDaoFactory activityTransitionDao;
        /**
         * Receives time source, event logger and configuration. It is consumed only by the journey
         * controller delegate set near the end of the constructor.
         */
        public final ProviderFactory21 journeyTimeoutFactory;
        public final ServiceFactory12 checkInSynchronizerFactory;
        public final Provider<CoroutineDispatcher> defaultDispatcherProvider;
        public final Provider<BluetoothManager> bluetoothManagerProvider;
        public final Provider<DeviceClock> deviceClockProvider;
        /**
         * Plain factory over the SDK configuration. It feeds both cacheHolder and the field device
         * matcher, so the BLE scanner and the matcher see the same source.
         */
        public final ProviderCache providerCache;
        public final CacheHolder cacheHolder;
        public final FieldDeviceDaoFactory fieldDeviceDao;
        public final Provider<BeaconStore> fieldDeviceRepositoryProvider;
        public final BleScannerFilterProviderFactory fieldDeviceMatcherFactory;
        public final Provider<BleScannerServiceImpl> bleScannerServiceProvider;
        public final Provider<BluetoothAdapterMonitoringService> bluetoothAdapterMonitoringProvider;
        public final Provider<PermissionMonitoringService> permissionMonitoringProvider;
        public final ContextProviderFactory contextProviderFactory;
        public final Provider<LocationProviderMonitor> locationProviderMonitorProvider;
        public final Provider<ValueSink<BleScanException>> bleScanErrorValueSinkProvider;
        public final Provider<BleScanErrorMonitoringService> bleScanErrorMonitoringProvider;
        public final Provider<EventChannels> eventChannelsProvider;
        public final Provider<MockLocationMonitoringService> mockLocationMonitoringProvider;
        public final Provider<PowerStateMonitor> powerStateMonitorProvider;
        /**
         * The first of seven DelegateFactory holders in this class. It is created empty, handed to
         * each state factory and filled right after checkOutStateFactory is built.
         * DelegateFactory.get() throws IllegalStateException while no delegate is set. The inject
         * methods cast its raw result to CheckOutStateContext.
         */
        public final DelegateFactory stateContextHolder;
        /**
         * The initial state factory, passed to checkOutStateFactory as a plain factory alongside
         * the deactivated and standby ones.
         */
        public final InitialStateFactory initialStateFactory;
        public final TariffSelectionDaoFactory tariffSelectionDao;
        public final WorkManagerFactory workManagerFactory;
        public final Provider<TariffJobScheduler> tariffJobSchedulerProvider;
        public final Provider<TariffSelectionFactory> tariffContextProvider;
        public final Provider<TariffSelectionRepository> tariffSelectionRepositoryProvider;
        public final Provider<CachedProvider<ReadinessApi>> travelReadinessApiCache;
        public final Provider<TravelReadinessRenewalScheduler> renewalSchedulerProvider;
        public final Provider<WorkContext> verifySchedulerProvider;
        public final TravelReadinessDaoFactory travelReadinessDao;
        public final Provider<SchedulerBundle> schedulerBundleProvider;
        public final Provider<UserTicketLoader> travelReadinessRepositoryProvider;
        public final ProviderFactory16 tariffSelectionPresenterFactory;
        public final Provider<ExceptionUtil> exceptionUtilProvider;
        public final TravelReadinessServiceImplFactory travelReadinessServiceFactory;
        public final Provider<CachedProvider<SensorApi>> xiXoBackendApiCache;
        public final ActivityRecordDaoFactory activityRecordDao;
        public final Provider<TransactionRepository> activityRecordRepositoryProvider;
        public final Provider<PreferencesStore2> activityUploadStateProvider;
        public final TicketPublisher activityRecordUploader;
        public final BeaconEventDaoFactory beaconEventDao;
        public final Provider<ItineraryDao> beaconEventRepositoryProvider;
        public final ServiceFactoryProvider beaconEventUploader;
        public final TicketDaoProvider scanEventDao;
        /**
         * Holder for the journey controller. The scan event repository, check-in monitor, trip
         * active, trip ending and activity transition repository bindings need it before the
         * controller itself can be built.
         */
        public final DelegateFactory journeyControllerHolder;
        public final Provider<EntryDao2> scanEventRepositoryProvider;
        public final ViewModelFactory2 scanEventUploader;
        public final LocationRecordDaoFactory locationRecordDao;
        public final Provider<LocalDataSource> locationRecordRepositoryProvider;
        /**
         * Holder for the activity transition repository. Its delegate depends on
         * journeyControllerHolder, so it is filled only after that holder is set.
         */
        public final DelegateFactory activityTransitionRepositoryHolder;
        public final Provider<CoroutineScopeHolder> sessionScopeProvider;
        public final SessionDaoFactory sessionDao;
        public final PedometerRepositoryFactory sessionRepository;
        public final JsonHolderProvider journeyPayloadEncoder;
        public final JourneyUploader journeyUploader;
        /**
         * Set of exactly four uploader factories. get() calls each member's get() and returns them
         * together to the upload service.
         */
        public final SetFactory dataUploaders;
        public final Provider<ItemSourceImpl> xiXoUploadSchedulerProvider;
        public final ConnectivityObserverFactory connectivityObserverFactory;
        public final Provider<StreamSource> syncStateServiceProvider;
        /**
         * Holder for the data reset handler. It is filled with a DataResetHandlerFactory that has
         * no DoubleCheck wrapper, so it is the one holder whose delegate is not scoped here.
         */
        public final DelegateFactory dataResetHandlerHolder;
        public final Provider<UploadService> xiXoUploadServiceProvider;
        public final Provider<GmsLocationService> gmsLocationServiceProvider;
        public final Provider<CustomerDataStore> checkInServiceProvider;
        public final RouteResolver workScheduleInitializer;
        public final AppVersionProviderFactory appVersionProviderFactory;
        public final ActivityTransitionDataCleaner activityTransitionDataCleaner;
        public final ActivityRecordDataCleaner activityRecordDataCleaner;
        public final LogEntryDataCleaner logEntryDataCleaner;
        public final CiCoActionTableProvider locationRecordDataCleaner;
        public final ClientProvider beaconEventDataCleaner;
        public final ServiceProvider2 scanEventDataCleaner;
        public final ServiceBuilder travelReadinessDataCleaner;
        public final CheckInDataCleaner checkInDataCleaner;
        public final ValueProvider3 tariffSelectionDataCleaner;
        public final Provider<UpdateStopAreasScheduler> configurationUpdateSchedulerProvider;
        public final Provider<FieldDeviceUpdateScheduler> fieldDeviceUpdateSchedulerProvider;
        public final DataResetMigration dataResetMigration;
        public final PreferenceKeysMigration preferenceKeysMigration;
        public final ContextPreferencesFactory contextPreferencesMigration;
        public final ContextFilesMigration contextFilesMigration;
        public final PreferenceValuesMigration preferenceValuesMigration;
        public final PreferenceCleanupMigration preferenceCleanupMigration;
        public final PreferenceFlagsMigration preferenceFlagsMigration;
        public final PreferencesStoreProvider preferenceDefaultsMigration;
        public final Provider<SdkMaintenanceMigrationJob> migrationRunnerProvider;
        public final Provider<CachedProvider<TravelPermissionApi>> bestPriceApiCache;
        public final Provider<BestPriceDatabase> bestPriceDatabaseProvider;
        public final BestPriceRepository bestPriceRepository;
        public final Provider<BestPriceServiceImpl> bestPriceServiceProvider;
        public final InitializingStateFactory initializingStateFactory;
        /**
         * InstanceFactory around an assisted factory. get() always returns that same factory
         * object, which then creates state objects with their runtime arguments.
         */
        public final Provider initializingStateSupplier;
        public final Provider<UpdateConfigurationScheduler> stopAreaUpdateSchedulerProvider;
        /**
         * Set of exactly three work scheduler providers, shared by the deactivated and standby
         * states.
         */
        public final SetFactory workSchedulers;
        public final DeactivatedStateFactory deactivatedStateFactory;
        public final Provider<CachedProvider<BeaconApi>> fieldDeviceApiCache;
        public final Provider<FieldDeviceUpdater> fieldDeviceUpdaterProvider;
        public final Provider<CachedProvider<StopAreaApi>> stopAreaApiCache;
        public final StopAreaDaoFactory stopAreaDao;
        public final StopAreaGeometryDaoFactory stopAreaGeometryDao;
        public final Provider<SubtreePersister> stopAreaGeometryStoreProvider;
        public final Provider<ProductRepository2> stopAreaRepositoryProvider;
        public final Provider<StopAreaUpdater> stopAreaUpdaterProvider;
        public final Provider<DataStore<GeofenceConfig>> activityRecognitionSettingsStoreProvider;
        public final Provider<GeofenceRepository> activityRecognitionSettingsRepositoryProvider;
        public final Provider<GeofenceServiceImpl> activityRecognitionControllerProvider;
        public final BookingManager activatingStateFactory;
        public final Provider activatingStateSupplier;
        /**
         * Holder for the log upload service. The deactivating state receives it before its
         * delegate, which needs the data reset handler, can be set.
         */
        public final DelegateFactory logUploadServiceHolder;
        public final DeactivatingStateFactory deactivatingStateFactory;
        public final Provider deactivatingStateSupplier;
        public final Provider<InactivityDeactivationScheduler> inactivityDeactivationSchedulerProvider;
        public final StandbyStateFactory standbyStateFactory;
        /**
         * Holder for the operating state monitor. The check-in pending state needs it before the
         * power and keep-alive monitors it aggregates exist.
         */
        public final DelegateFactory operatingStateMonitorHolder;
        public final CheckInPendingStateFactory checkInPendingStateFactory;
        public final Provider checkInPendingStateSupplier;
        public final Provider<GmsActivityService> gmsActivityServiceProvider;
        public final Provider<TimeProviderHolder> activityTransitionFilterProvider;
        public final Provider<TimeSource> activityRecordClockProvider;
        public final Provider<SensorManager> sensorManagerProvider;
        public final AccelerometerSourceFactory accelerometerSourceFactory;
        public final Provider<DataStore<PedometerStateProto>> motionSettingsStoreProvider;
        public final MotionSettingsRepositoryFactory motionSettingsRepositoryFactory;
        public final MotionDetectorFactory motionDetectorFactory;
        public final Provider<TimeSourceHolder> motionClassifierProvider;
        public final Provider<ValueSink<BeaconEvent>> beaconEventSinkProvider;
        public final Provider<ValueSink<IBeaconEvent>> scanEventSinkProvider;
        public final Provider<TrackingService> sensorDataCollectorProvider;
        public final Provider<ValueSink<IBeaconEvent>> scanEventSinkProvider2;
        public final Provider<BleScanController> bleScanControllerProvider;
        public final Provider<ScanTracker> beaconScanProcessorProvider;
        public final Provider<CheckOutAllowanceService> checkInMonitorProvider;
        public final Provider<IntermediateStopTracker> stopAreaDetectorProvider;
        /**
         * Holder for the data reset service. The trip active and trip ending states receive it
         * before the seven-member repository set it consumes is assembled.
         */
        public final DelegateFactory dataResetServiceHolder;
        public final TripActiveStateFactory tripActiveStateFactory;
        public final Provider tripActiveStateSupplier;
        public final ForegroundNotificationFactory foregroundNotificationFactory;
        public final Provider<KeepAliveStateTracker> keepAliveStateTrackerProvider;
        public final IdleStateFactory idleStateFactory;
        public final Provider idleStateSupplier;
        public final FragmentDependenciesProvider checkInFailureHandler;
        public final CheckInFailedStateFactory checkInFailedStateFactory;
        public final Provider checkInFailedStateSupplier;
        public final TripEndingStateFactory tripEndingStateFactory;
        public final Provider tripEndingStateSupplier;
        public final CheckOutStateFactory checkOutStateFactory;
        public final Provider<PowerManagerMonitoringService> powerManagerMonitoringProvider;
        public final Provider<BatteryOptimizationMonitor> batteryOptimizationMonitorProvider;
        public final Provider<PowerSaveModeMonitoringService> powerSaveModeMonitorProvider;
        public final Provider<OfflineTimeMonitoringService> offlineTimeMonitoringProvider;
        public final ServiceProvider6 checkInStateObserver;
        public final KeepAliveMonitoringFactory keepAliveMonitoringFactory;
        public final Provider<OperatingStateContext> operatingStateWatchdogProvider;
        public final Provider<AlgorithmicBeOutTracker> journeyValidatorProvider;
        public final JourneyClockFactory journeyClockFactory;
        public final Provider<ActivityRecordRepository> activityTransitionTrackerProvider;
        public final Provider<TimerConfig> scanEventPrunerProvider;
        public final ActivityRecordPrunerFactory activityRecordPrunerFactory;
        public final PreferencesProvider2 journeySettingsFactory;
        public final PresenterProvider journeySettingsReaderFactory;
        public final JourneyEvaluatorFactory journeyEvaluatorFactory;
        public final Provider<SessionHolderStore> journeyAnalyzerProvider;
        public final Provider<CheckInInformationRepository> tariffRuleProvider;
        public final Provider<DistanceCalculator> distanceCalculatorProvider;
        public final BeOutServiceProvider journeyClassifierFactory;
        public final Provider<AssistedXOutServiceImpl> algorithmicBeOutTrackerProvider;
        public final Provider<NearbyStopsFinder> nearbyStopsFinderProvider;
        public final Provider<OfferRepository> sensorStatusReporterProvider;
        public final Provider<CachedProvider<VersionCheckApi>> supportApiProvider;
        public final Provider<AdapterCache> supportServiceProvider;
        public final Provider<XiXoServiceImpl> serviceFacadeProvider;
        public final Provider<SdkStatusProvider> sdkStatusProvider;
        public final Provider<CachedProvider<TariffSelectionApi>> tariffSelectionApiCache;

        /**
         * Builds every provider and factory for this component but never calls get() on any of
         * them, so no dependency is created here. Objects are built later, on first use, through
         * the getters and inject methods below. A final field has to be assigned before it can be
         * passed on, since javac rejects reading it earlier, so the statement order follows the
         * dependency order. Where dependencies form a loop, an empty DelegateFactory is passed
         * in first and its delegate is set near the end.
         */
        public AppComponent(final Context context,
                            final SdkConfiguration sdkConfiguration,
                            final DataSource5 dataSource,
                            final TimeProvider timeProvider,
                            final ReleaseInfo notificationCustomizer) {
            // The three raw arguments are stored first because the final fields must be assigned
            // before any later statement in this constructor may read them.
            this.sdkConfiguration = sdkConfiguration;
            this.notificationCustomizer = notificationCustomizer;
            this.timeProvider = timeProvider;
            // InstanceFactory gives the context, data source and configuration the Provider shape
            // that every generated factory expects.
            this.contextSupplier = InstanceFactory.create(context);
            this.dataSourceSupplier = InstanceFactory.create(dataSource);
            this.sdkConfigSupplier = InstanceFactory.create(sdkConfiguration);
            // The first scoped binding. It is built only from the three instance providers
            // assigned just above, which is the ordering rule the whole constructor follows.
            this.deviceIdentityProvider = DoubleCheck.provider(new CustomerCarsharingViewHolder_Factory(
                    this.contextSupplier, this.dataSourceSupplier, this.sdkConfigSupplier));
            // The application coroutine scope; DoubleCheck makes every get() return the one scope
            // object. Scoped collaborators receive this provider, and
            // injectForegroundKeepAliveService reads it as appScope.
            this.coroutineScopeProvider = DoubleCheck.provider(InstanceProvider3.getInstance());
            this.deviceIdInterceptorProvider = SingleCheck.provider(new DeviceIdInterceptorFactory(this.deviceIdentityProvider));
            this.jsonProvider = DoubleCheck.provider(SingletonProvider2.getInstance());
            // The converter factory wraps jsonProvider. jsonProvider therefore has to be assigned
            // one line earlier.
            this.converterFactoryProvider = DoubleCheck.provider(new JsonRequestBodyProvider(this.jsonProvider));
            this.httpCacheProvider = DoubleCheck.provider(new ContextFactory(this.contextSupplier));
            // Local alias of sdkConfigSupplier; both names refer to the same provider object. The
            // contextual provider and the sensor log cache use the alias, later bindings use the
            // field.
            Provider sdkConfig = this.sdkConfigSupplier;
            this.contextualProvider = new ContextualProvider(this.httpCacheProvider, sdkConfig, this.contextSupplier);
            Provider<Json> json = this.jsonProvider;
            // The type converters and the HTTP client provider are local, unscoped factories over
            // the shared Json provider. Only the database factory gets them, and since the
            // database is DoubleCheck-scoped they are asked for values only when it is first
            // built.
            JsonTypeConvertersFactory typeConverters = new JsonTypeConvertersFactory(json);
            HttpClientProvider2 httpClientProvider = new HttpClientProvider2(json);
            this.xiXoDatabaseProvider = DoubleCheck.provider(new XiXoDatabaseFactory(this.contextSupplier,
                    typeConverters, httpClientProvider));
            // DefaultStateProvider.Holder.INSTANCE is a shared singleton factory. The log entry
            // repository pairs it with the log DAO, and the repository also joins the seven-member
            // repository set near the end.
            LogEntryDaoFactory logEntryDao = new LogEntryDaoFactory(this.xiXoDatabaseProvider);
            DefaultStateProvider defaultState = DefaultStateProvider.Holder.INSTANCE;
            this.logEntryRepositoryProvider = DoubleCheck.provider(new CollectionProvider(logEntryDao, defaultState));
            this.valueSinkProvider = DoubleCheck.provider(ServiceProvider4.Holder.INSTANCE);
            // The IO dispatcher, kept apart from the default dispatcher assigned further down.
            // Consumers that take both receive them as separate arguments, in the order their
            // factories declare.
            this.ioDispatcherProvider = DoubleCheck.provider(IoDispatcherProvider.create());
            this.sharedPreferencesProvider = DoubleCheck.provider(new SharedPreferencesProviderFactory(this.contextSupplier));
            this.timeSourceSupplier = InstanceFactory.create(timeProvider);
            LoggerProvider loggerProvider = LoggerProvider.Holder.INSTANCE;
            // The raw Provider casts only satisfy the factory's generic parameters; they change
            // nothing at runtime. loggerProvider is a local that is reused later by the data reset
            // service.
            this.persistingEventLoggerProvider = (Provider) DoubleCheck.provider(new EventLoggerFactory(
                    (Provider) this.logEntryRepositoryProvider, this.dataSourceSupplier,
                    this.timeSourceSupplier, this.valueSinkProvider,
                    loggerProvider,
                    (Provider) this.ioDispatcherProvider,
                    this.jsonProvider));
            // Only the log upload service delegate consumes this cache.
            this.sensorLogApiCache = DoubleCheck.provider(new SensorLogApiCacheFactory(
                    this.deviceIdInterceptorProvider, sdkConfig, this.dataSourceSupplier, this.converterFactoryProvider,
                    this.contextualProvider, this.persistingEventLoggerProvider));
            this.apiServiceBuilderProvider = DoubleCheck.provider(new ApiServiceProvider3Factory(this.contextualProvider,
                    this.deviceIdInterceptorProvider, this.converterFactoryProvider, this.sdkConfigSupplier,
                    this.persistingEventLoggerProvider));
            // The client config cache combines the shared API builder with the configuration and
            // data source. The configuration repository and the activity recognition controller
            // both read it, and so do both diagnostics factories.
            this.clientConfigCache = DoubleCheck.provider(new ConfigurationProvider(
                    this.apiServiceBuilderProvider, this.sdkConfigSupplier, this.dataSourceSupplier));
            this.configurationRepositoryProvider = DoubleCheck.provider(new ConfigurationRepositoryFactory(
                    this.sharedPreferencesProvider, this.clientConfigCache));
            // database is a local alias for the memoized database provider. It is used only for
            // the journey and journey event DAOs.
            Provider<XiXoDatabase> database = this.xiXoDatabaseProvider;
            JourneyDaoFactory journeyDao = new JourneyDaoFactory(database);
            this.journeyRepository = new JourneyRepository(journeyDao, this.configurationRepositoryProvider);
            JourneyEventDaoFactory journeyEventDao = new JourneyEventDaoFactory(database);
            // The journey event store is DoubleCheck-scoped, so the recorder, uploader, stop area
            // detector and data reset repository set all share one store.
            this.journeyEventStoreProvider = DoubleCheck.provider(new JourneyEventStoreFactory(journeyEventDao));
            this.journeyRecorder = new JourneyRecorder(this.configurationRepositoryProvider, this.timeSourceSupplier,
                    this.journeyRepository, this.journeyEventStoreProvider);
            this.checkInDao = new CheckInInformationDaoFactory(this.xiXoDatabaseProvider);
            this.checkInApi = new WrappedSupplier(this.dataSourceSupplier);
            // checkInDao is cast to a raw Provider, since CheckInRepositoryProvider takes a
            // differently typed Provider. The repository built here is later passed, with the same
            // cast, to many state factories.
            this.checkInRecordRepository = new CheckInRepositoryProvider((Provider) this.checkInDao, this.checkInApi,
                    this.dataSourceSupplier, this.timeSourceSupplier);
            this.activityTransitionDao = new ActivityTransitionDaoFactory(this.xiXoDatabaseProvider);
            this.journeyTimeoutFactory = new ProviderFactory21(this.timeSourceSupplier,
                    this.persistingEventLoggerProvider, this.configurationRepositoryProvider);
            // The check-in synchronizer factory uses the check-in repository and configuration.
            // Its only consumer is the journey controller delegate.
            this.checkInSynchronizerFactory = new ServiceFactory12((Provider) this.checkInRecordRepository,
                    (Provider) this.configurationRepositoryProvider, this.timeSourceSupplier, this.persistingEventLoggerProvider,
                    this.coroutineScopeProvider);
            // The default dispatcher, distinct from the IO dispatcher. Monitors, the activity
            // recognition controller and several states receive both.
            this.defaultDispatcherProvider = DoubleCheck.provider(ClientProvider2.Holder.INSTANCE);
            this.bluetoothManagerProvider = DoubleCheck.provider(new BluetoothManagerProvider(this.contextSupplier));
            // SingleCheck memoizes the device clock without DoubleCheck's lock.
            this.deviceClockProvider = SingleCheck.provider(DeviceClockSource.getInstance());
            this.providerCache = new ProviderCache(this.sdkConfigSupplier);
            this.cacheHolder = new CacheHolder(this.providerCache);
            this.fieldDeviceDao = new FieldDeviceDaoFactory(this.xiXoDatabaseProvider);
            // SingleCheck-scoped and cast to the BeaconStore-typed field. The BLE matcher, beacon
            // scan processor, check-in monitor, stop area detector, field device updater, status
            // reporter and SDK status all share it.
            this.fieldDeviceRepositoryProvider = (Provider) SingleCheck.provider(new FieldDeviceRepositoryFactory(this.fieldDeviceDao));
            this.fieldDeviceMatcherFactory = new BleScannerFilterProviderFactory(
                    this.coroutineScopeProvider, this.fieldDeviceRepositoryProvider, this.providerCache);
            // The BLE scanner combines context, scope, Bluetooth manager, both clocks, the cache
            // holder, the logger and the field device matcher. The Bluetooth adapter monitor and
            // the sensor status reporter read the same scanner.
            this.bleScannerServiceProvider = DoubleCheck.provider(new BleSensorFactory(
                    this.contextSupplier, this.coroutineScopeProvider, this.bluetoothManagerProvider,
                    this.timeSourceSupplier, this.deviceClockProvider, this.cacheHolder,
                    this.persistingEventLoggerProvider, this.fieldDeviceMatcherFactory));
            // Bluetooth adapter, permission and location provider monitors are DoubleCheck-scoped.
            // They reach the operating state monitor delegate later in the constructor, and the
            // Bluetooth adapter monitor also reaches the sensor status reporter.
            this.bluetoothAdapterMonitoringProvider = DoubleCheck.provider(new BluetoothAdapterMonitoringFactory(
                    (Provider) this.bleScannerServiceProvider, this.timeSourceSupplier, (Provider) this.configurationRepositoryProvider));
            this.permissionMonitoringProvider = DoubleCheck.provider(new PreferencesServiceFactory(
                    this.contextSupplier, this.timeSourceSupplier, this.sdkConfigSupplier));
            this.contextProviderFactory = new ContextProviderFactory(this.contextSupplier);
            this.locationProviderMonitorProvider = DoubleCheck.provider(new LocationProviderMonitorFactory(
                    this.contextProviderFactory, this.timeSourceSupplier));
            this.bleScanErrorValueSinkProvider = DoubleCheck.provider(BleScanErrorSinkFactory.getInstance());
            // The BLE scan error monitor reads from the same DoubleCheck error sink that the BLE
            // scan controller writes to, so both see one sink.
            this.bleScanErrorMonitoringProvider = DoubleCheck.provider(new BleScanComponentFactory(
                    this.bleScanErrorValueSinkProvider, this.timeSourceSupplier));
            // One shared EventChannels instance connects the mock location monitor, activity
            // recognition controller, sensor collector, beacon scan processor, check-in monitor
            // and stop area detector.
            this.eventChannelsProvider = DoubleCheck.provider(EventChannelsFactory.getInstance());
            this.mockLocationMonitoringProvider = DoubleCheck.provider(new ServiceFactory5(
                    this.timeSourceSupplier, (Provider) this.eventChannelsProvider, this.sdkConfigSupplier));
            // The power state monitor is the common source for the power manager, battery
            // optimization and power save monitors built after the state context is set.
            this.powerStateMonitorProvider = DoubleCheck.provider(new RepositoryProvider(
                    this.contextSupplier, this.coroutineScopeProvider));
            // Empty until checkOutStateFactory exists. Passing the holder now lets the state
            // factories below take the state context as a dependency before it can be built.
            this.stateContextHolder = new DelegateFactory<>();
            this.initialStateFactory = new InitialStateFactory(this.stateContextHolder, this.sharedPreferencesProvider);
            this.tariffSelectionDao = new TariffSelectionDaoFactory(this.xiXoDatabaseProvider);
            // Plain factory over the context. Every scheduler factory (tariff, renewal, verify,
            // upload, configuration, field device, stop area, inactivity) and the work schedule
            // initializer are built on it.
            this.workManagerFactory = new WorkManagerFactory(this.contextSupplier);
            this.tariffJobSchedulerProvider = SingleCheck.provider(new TariffJobFactory(this.workManagerFactory));
            this.tariffContextProvider = SingleCheck.provider(new TariffContextProviderFactory(this.deviceIdentityProvider));
            // The tariff selection repository combines the DAO, device identity, the tariff job
            // scheduler and the tariff context. It is DoubleCheck-scoped, so the upload worker and
            // the travel readiness service see the same instance.
            this.tariffSelectionRepositoryProvider = DoubleCheck.provider(new TariffStateProvider(
                    this.tariffSelectionDao, this.deviceIdentityProvider, this.tariffJobSchedulerProvider,
                    this.tariffContextProvider));
            this.travelReadinessApiCache = DoubleCheck.provider(new TravelReadinessApiCacheFactory(
                    this.dataSourceSupplier, this.sdkConfigSupplier, this.apiServiceBuilderProvider));
            this.renewalSchedulerProvider = SingleCheck.provider(new TravelReadinessRenewalSchedulerFactory(
                    this.workManagerFactory, this.timeSourceSupplier, this.configurationRepositoryProvider,
                    this.sharedPreferencesProvider));
            this.verifySchedulerProvider = SingleCheck.provider(new TravelReadinessVerifySchedulerFactory(
                    this.workManagerFactory, this.configurationRepositoryProvider));
            this.travelReadinessDao = new TravelReadinessDaoFactory(this.xiXoDatabaseProvider);
            this.schedulerBundleProvider = DoubleCheck.provider(SchedulerFactory.InstanceHolder.INSTANCE);
            // The travel readiness repository is SingleCheck-scoped and draws on its DAO, data
            // source, time source and the DoubleCheck scheduler bundle assigned one line earlier.
            this.travelReadinessRepositoryProvider = SingleCheck.provider(new TravelReadinessRepositoryFactory(
                    this.travelReadinessDao, this.dataSourceSupplier, this.timeSourceSupplier,
                    this.schedulerBundleProvider));
            // Builds presenters from the same three inputs that createTravelReadinessService
            // passes to its TariffSelectionPresenter: configuration, tariff context and time
            // source.
            this.tariffSelectionPresenterFactory = new ProviderFactory16(this.sdkConfigSupplier,
                    this.tariffContextProvider, this.timeSourceSupplier);
            this.exceptionUtilProvider = SingleCheck.provider(new ExceptionUtilFactory(this.jsonProvider));
            // Takes the same thirteen inputs, in the same order, as createTravelReadinessService.
            // The only difference is that the presenter comes from
            // tariffSelectionPresenterFactory. States reach the travel readiness service through
            // this factory, while the two travel readiness workers use
            // createTravelReadinessService.
            this.travelReadinessServiceFactory = new TravelReadinessServiceImplFactory(this.timeSourceSupplier,
                    this.tariffSelectionRepositoryProvider, this.travelReadinessApiCache, this.renewalSchedulerProvider,
                    this.verifySchedulerProvider, this.travelReadinessRepositoryProvider,
                    this.tariffSelectionPresenterFactory, (Provider) this.configurationRepositoryProvider, this.jsonProvider,
                    this.persistingEventLoggerProvider, (Provider) this.ioDispatcherProvider, this.exceptionUtilProvider,
                    this.sharedPreferencesProvider);
            // The backend API cache is shared by all four uploaders in the dataUploaders set.
            this.xiXoBackendApiCache = DoubleCheck.provider(new XiXoBackendApiCacheFactory(
                    this.dataSourceSupplier, this.sdkConfigSupplier, this.apiServiceBuilderProvider));
            this.activityRecordDao = new ActivityRecordDaoFactory(this.xiXoDatabaseProvider);
            // Each record type gets a DoubleCheck repository over its own DAO. The uploader, data
            // cleaner and sensor collector for that type therefore work on one repository
            // instance.
            this.activityRecordRepositoryProvider = (Provider) DoubleCheck.provider(new ServiceFactoryProvider3(
                    this.activityRecordDao));
            this.activityUploadStateProvider = DoubleCheck.provider(new ActivityUploadStateFactory(
                    this.sharedPreferencesProvider));
            this.activityRecordUploader = new TicketPublisher(this.xiXoBackendApiCache,
                    this.activityRecordRepositoryProvider, this.activityUploadStateProvider);
            this.beaconEventDao = new BeaconEventDaoFactory(this.xiXoDatabaseProvider);
            this.beaconEventRepositoryProvider = (Provider) DoubleCheck.provider(new SessionProvider(this.beaconEventDao));
            this.beaconEventUploader = new ServiceFactoryProvider(this.xiXoBackendApiCache,
                    this.beaconEventRepositoryProvider, this.timeSourceSupplier);
            this.scanEventDao = new TicketDaoProvider(this.xiXoDatabaseProvider);
            // Created just before the scan event repository because that repository needs the
            // journey controller. The controller in turn needs bindings that are only built much
            // further down.
            this.journeyControllerHolder = new DelegateFactory<>();
            this.scanEventRepositoryProvider = DoubleCheck.provider(new ScanEventRepositoryFactory(
                    this.scanEventDao, this.journeyControllerHolder));
            this.scanEventUploader = new ViewModelFactory2(this.xiXoBackendApiCache, this.scanEventRepositoryProvider,
                    (Provider) this.configurationRepositoryProvider);
            this.locationRecordDao = new LocationRecordDaoFactory(this.xiXoDatabaseProvider);
            this.locationRecordRepositoryProvider = DoubleCheck.provider(new LocationRecordRepositoryFactory(
                    this.locationRecordDao));
            // The journey uploader, the activity transition data cleaner, the sensor collector and
            // the repository set all receive this holder before its delegate exists.
            this.activityTransitionRepositoryHolder = new DelegateFactory<>();
            this.sessionScopeProvider = DoubleCheck.provider(SessionScopeFactory.getInstance());
            this.sessionDao = new SessionDaoFactory(this.xiXoDatabaseProvider);
            // The session repository is a plain factory over the session scope and session DAO.
            // The journey uploader, sensor collector and repository set share the factory object.
            this.sessionRepository = new PedometerRepositoryFactory(this.sessionScopeProvider, this.sessionDao);
            this.journeyPayloadEncoder = new JsonHolderProvider(this.jsonProvider);
            this.journeyUploader = new JourneyUploader(this.xiXoBackendApiCache, this.locationRecordRepositoryProvider,
                    this.activityTransitionRepositoryHolder, this.journeyEventStoreProvider, this.sessionRepository,
                    this.journeyRepository, this.journeyPayloadEncoder);
            // Builder sizes are (individual providers, collection providers). The four addProvider
            // calls below must match the first count of 4.
            SetFactory.Builder uploaderSetBuilder = SetFactory.builder(4, 0);
            uploaderSetBuilder.addProvider(this.activityRecordUploader);
            uploaderSetBuilder.addProvider(this.beaconEventUploader);
            uploaderSetBuilder.addProvider(this.scanEventUploader);
            uploaderSetBuilder.addProvider(this.journeyUploader);
            this.dataUploaders = uploaderSetBuilder.build();
            this.xiXoUploadSchedulerProvider = SingleCheck.provider(new XiXoUploadSchedulerFactory(this.workManagerFactory));
            this.connectivityObserverFactory = new ConnectivityObserverFactory(this.contextSupplier);
            // The sync state service is DoubleCheck-scoped. The upload service, the offline time
            // monitor, the sync worker and the service facade observe the same state.
            this.syncStateServiceProvider = DoubleCheck.provider(new SyncStateServiceFactory(this.timeSourceSupplier,
                    this.sharedPreferencesProvider, (Provider) this.persistingEventLoggerProvider, this.connectivityObserverFactory));
            this.dataResetHandlerHolder = new DelegateFactory<>();
            // The upload service receives the dataUploaders set and the still-empty
            // dataResetHandlerHolder. It is shared by the check-in service, the upload worker and
            // several states.
            this.xiXoUploadServiceProvider = DoubleCheck.provider(new XiXoUploadServiceFactory(this.dataUploaders,
                    this.dataSourceSupplier, this.deviceIdentityProvider, this.xiXoUploadSchedulerProvider,
                    this.configurationRepositoryProvider, this.syncStateServiceProvider, this.dataResetHandlerHolder,
                    (Provider) this.persistingEventLoggerProvider, this.ioDispatcherProvider));
            this.gmsLocationServiceProvider = DoubleCheck.provider(new GmsLocationServiceFactory(
                    this.contextSupplier, (Provider) this.coroutineScopeProvider, this.persistingEventLoggerProvider));
            // The check-in service combines location, upload, check-in and location record
            // dependencies. The initializing, check-in pending, idle, check-in failed and trip
            // ending states all receive this one scoped instance.
            this.checkInServiceProvider = DoubleCheck.provider(new CheckInServiceFactory(this.contextSupplier,
                    this.timeSourceSupplier, this.deviceClockProvider, this.xiXoUploadServiceProvider,
                    this.locationRecordRepositoryProvider, (Provider) this.checkInRecordRepository, (Provider) this.gmsLocationServiceProvider,
                    this.dataSourceSupplier, this.persistingEventLoggerProvider, this.sdkConfigSupplier,
                    this.schedulerBundleProvider, this.sharedPreferencesProvider));
            // Plain factory built from WorkManager, the coroutine scope and the data source; the
            // initializing state receives it.
            this.workScheduleInitializer = new RouteResolver(this.workManagerFactory,
                    (Provider) this.coroutineScopeProvider, this.dataSourceSupplier);
            this.appVersionProviderFactory = new AppVersionProviderFactory(this.contextSupplier);
            // Nine cleaners, one per stored data kind. The three built from DAO factories bypass
            // the repositories and go straight to the DAO.
            this.activityTransitionDataCleaner = new ActivityTransitionDataCleaner(this.activityTransitionRepositoryHolder);
            this.activityRecordDataCleaner = new ActivityRecordDataCleaner(this.activityRecordRepositoryProvider);
            this.logEntryDataCleaner = new LogEntryDataCleaner(this.logEntryRepositoryProvider);
            this.locationRecordDataCleaner = new CiCoActionTableProvider(this.locationRecordRepositoryProvider);
            this.beaconEventDataCleaner = new ClientProvider(this.beaconEventRepositoryProvider);
            this.scanEventDataCleaner = new ServiceProvider2(this.scanEventRepositoryProvider);
            this.travelReadinessDataCleaner = new ServiceBuilder(this.travelReadinessDao);
            this.checkInDataCleaner = new CheckInDataCleaner(this.checkInDao);
            this.tariffSelectionDataCleaner = new ValueProvider3(this.tariffSelectionDao);
            // Both schedulers are SingleCheck-scoped and appear twice: as DataResetMigration
            // arguments and as members of the workSchedulers set. Both uses get the same memoized
            // schedulers.
            this.configurationUpdateSchedulerProvider = SingleCheck.provider(new ConfigurationUpdateSchedulerFactory(
                    this.workManagerFactory, (Provider) this.configurationRepositoryProvider));
            this.fieldDeviceUpdateSchedulerProvider = SingleCheck.provider(new FieldDeviceUpdateSchedulerProvider(
                    this.workManagerFactory));
            // A local alias for the context provider, reused by three migrations.
            Provider contextForMigrations = this.contextSupplier;
            Provider<SharedPreferences> preferences;
            // The last argument assigns preferences inline, so preferences and
            // migrationPreferences below are both the sharedPreferencesProvider object.
            this.dataResetMigration = new DataResetMigration(contextForMigrations, this.activityTransitionDataCleaner,
                    this.activityRecordDataCleaner, this.logEntryDataCleaner, this.locationRecordDataCleaner,
                    this.beaconEventDataCleaner, this.scanEventDataCleaner, this.travelReadinessDataCleaner,
                    this.checkInDataCleaner, this.tariffSelectionDataCleaner, this.configurationUpdateSchedulerProvider,
                    this.fieldDeviceUpdateSchedulerProvider, preferences = this.sharedPreferencesProvider);
            Provider<SharedPreferences> migrationPreferences;
            // Seven migrations read preferences, context or both; dataResetMigration additionally
            // gets all nine cleaners and two schedulers.
            this.preferenceKeysMigration = new PreferenceKeysMigration(migrationPreferences = preferences);
            this.contextPreferencesMigration = new ContextPreferencesFactory(contextForMigrations, migrationPreferences);
            this.contextFilesMigration = new ContextFilesMigration(contextForMigrations);
            this.preferenceValuesMigration = new PreferenceValuesMigration(migrationPreferences);
            this.preferenceCleanupMigration = new PreferenceCleanupMigration(migrationPreferences);
            this.preferenceFlagsMigration = new PreferenceFlagsMigration(migrationPreferences);
            this.preferenceDefaultsMigration = new PreferencesStoreProvider(migrationPreferences);
            // Eight individual providers, matching the eight addProvider calls. The runner
            // receives the built set together with preferences and the app version factory.
            SetFactory.Builder migrationSetBuilder = SetFactory.builder(8, 0);
            migrationSetBuilder.addProvider(this.dataResetMigration);
            migrationSetBuilder.addProvider(this.preferenceKeysMigration);
            migrationSetBuilder.addProvider(this.contextPreferencesMigration);
            migrationSetBuilder.addProvider(this.contextFilesMigration);
            migrationSetBuilder.addProvider(this.preferenceValuesMigration);
            migrationSetBuilder.addProvider(this.preferenceCleanupMigration);
            migrationSetBuilder.addProvider(this.preferenceFlagsMigration);
            migrationSetBuilder.addProvider(this.preferenceDefaultsMigration);
            SetFactory migrationSet = migrationSetBuilder.build();
            // The migration runner is DoubleCheck-scoped. The initializing state gets it as one of
            // fourteen dependencies, so migrations go through one runner object.
            this.migrationRunnerProvider = DoubleCheck.provider(new MigrationRunnerFactory(this.sharedPreferencesProvider,
                    this.appVersionProviderFactory, migrationSet));
            this.bestPriceApiCache = DoubleCheck.provider(new ApiServiceProvider4(this.apiServiceBuilderProvider,
                    this.sdkConfigSupplier, this.dataSourceSupplier));
            // Best price data lives in its own BestPriceDatabase, separate from XiXoDatabase, and
            // has its own DoubleCheck scope.
            this.bestPriceDatabaseProvider = DoubleCheck.provider(new BestPriceDatabaseFactory(this.contextSupplier));
            BestPriceDaoFactory bestPriceDao = new BestPriceDaoFactory(this.bestPriceDatabaseProvider);
            this.bestPriceRepository = new BestPriceRepository(bestPriceDao, this.timeSourceSupplier);
            // The same factory type that backs coroutineScopeProvider, passed here without a
            // DoubleCheck wrapper.
            InstanceProvider3 bestPriceCalculator = InstanceProvider3.getInstance();
            this.bestPriceServiceProvider = DoubleCheck.provider(new TripPlannerFactory(bestPriceCalculator,
                    this.bestPriceApiCache, this.bestPriceRepository, this.dataSourceSupplier, this.tariffContextProvider,
                    this.timeSourceSupplier, this.persistingEventLoggerProvider, this.ioDispatcherProvider,
                    this.exceptionUtilProvider));
            // The initializing state factory needs the travel readiness factory, the check-in
            // service and synchronizer, migrations, best price and location service, so it comes
            // after all of them. It also takes stateContextHolder while that holder is still
            // empty.
            this.initializingStateFactory = new InitializingStateFactory(this.travelReadinessServiceFactory,
                    this.checkInServiceProvider, this.checkInSynchronizerFactory, this.dataSourceSupplier,
                    this.workScheduleInitializer, this.schedulerBundleProvider, this.persistingEventLoggerProvider,
                    this.timeSourceSupplier, this.stateContextHolder, this.migrationRunnerProvider,
                    this.bestPriceServiceProvider, this.gmsLocationServiceProvider, this.configurationRepositoryProvider,
                    this.defaultDispatcherProvider);
            // Wraps an assisted factory around initializingStateFactory. InstanceFactory returns
            // that single wrapper object on every get().
            this.initializingStateSupplier = InstanceFactory.create(new InitializingStateAssistedFactory(this.initializingStateFactory));
            this.stopAreaUpdateSchedulerProvider = SingleCheck.provider(new UpdateConfigurationSchedulerFactory(
                    this.workManagerFactory));
            // Three individual providers, matching the three addProvider calls. The same set
            // object goes to both the deactivated and standby states.
            SetFactory.Builder schedulerSetBuilder = SetFactory.builder(3, 0);
            schedulerSetBuilder.addProvider(this.fieldDeviceUpdateSchedulerProvider);
            schedulerSetBuilder.addProvider(this.configurationUpdateSchedulerProvider);
            schedulerSetBuilder.addProvider(this.stopAreaUpdateSchedulerProvider);
            this.workSchedulers = schedulerSetBuilder.build();
            this.deactivatedStateFactory = new DeactivatedStateFactory(this.workSchedulers, this.stateContextHolder);
            this.fieldDeviceApiCache = DoubleCheck.provider(new ApiClientProvider3(this.dataSourceSupplier,
                    this.sdkConfigSupplier, this.apiServiceBuilderProvider));
            // The field device updater pulls from the field device API, the shared repository,
            // preferences and exception util. It is SingleCheck-scoped, shared by the activating
            // state, the update worker and SDK status.
            this.fieldDeviceUpdaterProvider = SingleCheck.provider(new FieldDeviceUpdaterFactory(this.fieldDeviceApiCache,
                    this.fieldDeviceRepositoryProvider, this.sharedPreferencesProvider, this.exceptionUtilProvider,
                    (Provider) this.defaultDispatcherProvider, (Provider) this.ioDispatcherProvider));
            this.stopAreaApiCache = DoubleCheck.provider(new ApiServiceProvider5(this.dataSourceSupplier,
                    this.sdkConfigSupplier, this.apiServiceBuilderProvider));
            this.stopAreaDao = new StopAreaDaoFactory(this.xiXoDatabaseProvider);
            this.stopAreaGeometryDao = new StopAreaGeometryDaoFactory(this.xiXoDatabaseProvider);
            // Stop area geometry storage depends on its DAO and Json. The stop area repository,
            // nearby stops finder, stop area detector, status reporter and SDK status all read the
            // one repository built on it.
            this.stopAreaGeometryStoreProvider = DoubleCheck.provider(new ServiceFactory4(
                    this.stopAreaGeometryDao, this.jsonProvider));
            this.stopAreaRepositoryProvider = DoubleCheck.provider(new StopAreaRepositoryFactory(this.stopAreaDao,
                    this.stopAreaGeometryStoreProvider, this.sharedPreferencesProvider, this.coroutineScopeProvider,
                    this.ioDispatcherProvider, this.persistingEventLoggerProvider));
            this.stopAreaUpdaterProvider = SingleCheck.provider(new ServiceFactory14(this.stopAreaApiCache,
                    this.stopAreaRepositoryProvider, this.sharedPreferencesProvider, this.persistingEventLoggerProvider,
                    this.exceptionUtilProvider, (Provider) this.ioDispatcherProvider, this.jsonProvider));
            // The activity recognition settings store, its repository and the controller form a
            // chain. The controller is one of the most shared bindings among states and the
            // service facade.
            this.activityRecognitionSettingsStoreProvider = DoubleCheck.provider(new ActivityRecognitionSettingsStoreFactory(
                    this.contextSupplier, this.jsonProvider));
            this.activityRecognitionSettingsRepositoryProvider = DoubleCheck.provider(
                    new GeofenceRepositoryFactory(this.activityRecognitionSettingsStoreProvider));
            this.activityRecognitionControllerProvider = DoubleCheck.provider(new ScreenDependencies(
                    this.coroutineScopeProvider, this.defaultDispatcherProvider, this.clientConfigCache,
                    this.activityRecognitionSettingsRepositoryProvider, (Provider) this.configurationRepositoryProvider,
                    this.eventChannelsProvider, (Provider) this.gmsLocationServiceProvider, this.persistingEventLoggerProvider,
                    this.deviceClockProvider, this.timeSourceSupplier));
            // The activating state needs both updaters, the activity recognition controller and
            // the travel readiness bindings. The state context is again passed while still empty.
            this.activatingStateFactory = new BookingManager(this.contextSupplier, this.timeSourceSupplier,
                    this.fieldDeviceUpdaterProvider, this.stopAreaUpdaterProvider,
                    (Provider) this.activityRecognitionControllerProvider, (Provider) this.travelReadinessServiceFactory,
                    this.travelReadinessRepositoryProvider, this.schedulerBundleProvider, this.stateContextHolder,
                    this.persistingEventLoggerProvider, (Provider) this.configurationRepositoryProvider, this.sdkConfigSupplier);
            this.activatingStateSupplier = InstanceFactory.create(new BookingHolder(this.activatingStateFactory));
            // The deactivating state needs the log upload service, whose delegate depends on the
            // data reset handler that is only set near the end.
            this.logUploadServiceHolder = new DelegateFactory<>();
            this.deactivatingStateFactory = new DeactivatingStateFactory((Provider) this.travelReadinessServiceFactory,
                    this.xiXoUploadServiceProvider, this.logUploadServiceHolder, this.schedulerBundleProvider,
                    this.stateContextHolder, this.persistingEventLoggerProvider);
            this.deactivatingStateSupplier = InstanceFactory.create(new RecorderFactory(this.deactivatingStateFactory));
            // The inactivity deactivation scheduler is SingleCheck-scoped and combines WorkManager
            // with the configuration repository. Only the standby state receives it.
            this.inactivityDeactivationSchedulerProvider = SingleCheck.provider(new InactivityDeactivationSchedulerFactory(
                    this.workManagerFactory, this.configurationRepositoryProvider));
            this.standbyStateFactory = new StandbyStateFactory(this.travelReadinessServiceFactory,
                    this.schedulerBundleProvider, this.persistingEventLoggerProvider, this.stateContextHolder,
                    this.inactivityDeactivationSchedulerProvider, this.xiXoUploadServiceProvider, this.workSchedulers);
            // The check-in pending state takes this holder as its first argument. The monitor it
            // will hold aggregates power and keep-alive monitors that are built only after the
            // state context is set.
            this.operatingStateMonitorHolder = new DelegateFactory<>();
            this.checkInPendingStateFactory = new CheckInPendingStateFactory(this.operatingStateMonitorHolder,
                    (Provider) this.checkInServiceProvider, (Provider) this.travelReadinessServiceFactory, this.schedulerBundleProvider,
                    this.timeSourceSupplier, this.stateContextHolder, this.persistingEventLoggerProvider,
                    (Provider) this.configurationRepositoryProvider);
            this.checkInPendingStateSupplier = InstanceFactory.create(new CheckInPendingStateAssistedFactory(
                    this.checkInPendingStateFactory));
            // Backs the activity event sink injected into GmsActivityBroadcastReceiver. The sensor
            // data collector receives the same scoped object.
            this.gmsActivityServiceProvider = DoubleCheck.provider(new PassProvider(this.contextSupplier,
                    this.coroutineScopeProvider, this.persistingEventLoggerProvider));
            this.activityTransitionFilterProvider = SingleCheck.provider(new ActivityTransitionFilterFactory(
                    this.timeSourceSupplier));
            this.activityRecordClockProvider = SingleCheck.provider(new SettingsProvider(this.timeSourceSupplier));
            this.sensorManagerProvider = DoubleCheck.provider(new SensorManagerFactory(this.contextSupplier));
            // Accelerometer source, motion settings repository and motion detector are plain
            // factories, one built on the next. Each consumer's get() decides whether a new object
            // is made.
            this.accelerometerSourceFactory = new AccelerometerSourceFactory(this.sensorManagerProvider,
                    this.persistingEventLoggerProvider, (Provider) this.coroutineScopeProvider);
            this.motionSettingsStoreProvider = DoubleCheck.provider(new MotionSettingsStoreFactory(this.contextSupplier));
            this.motionSettingsRepositoryFactory = new MotionSettingsRepositoryFactory(this.motionSettingsStoreProvider,
                    this.timeSourceSupplier, this.ioDispatcherProvider);
            this.motionDetectorFactory = new MotionDetectorFactory(this.coroutineScopeProvider,
                    this.accelerometerSourceFactory, this.motionSettingsRepositoryFactory);
            this.motionClassifierProvider = SingleCheck.provider(new ProviderFactory22(this.timeSourceSupplier));
            this.beaconEventSinkProvider = DoubleCheck.provider(BeaconEventSinkFactory.getInstance());
            this.scanEventSinkProvider = DoubleCheck.provider(ScanEventSinkFactory.getInstance());
            // The sensor data collector wires activity, location, motion, session, beacon and scan
            // sources to their repositories and sinks. It is shared by the trip active and trip
            // ending states.
            this.sensorDataCollectorProvider = DoubleCheck.provider(new MainComponentFactory(
                    this.coroutineScopeProvider, this.gmsActivityServiceProvider, this.activityTransitionFilterProvider,
                    this.activityTransitionRepositoryHolder, this.gmsLocationServiceProvider,
                    this.activityRecordClockProvider, this.activityRecordRepositoryProvider, this.motionDetectorFactory,
                    this.motionClassifierProvider, this.sessionRepository, this.beaconEventSinkProvider,
                    this.beaconEventRepositoryProvider, this.scanEventSinkProvider, this.scanEventRepositoryProvider,
                    this.persistingEventLoggerProvider, this.eventChannelsProvider));
            // A second scan event sink with the same type as scanEventSinkProvider but a separate
            // DoubleCheck instance. Only the BLE scan controller receives both.
            this.scanEventSinkProvider2 = DoubleCheck.provider(SecondaryScanEventSinkFactory.getInstance());
            this.bleScanControllerProvider = DoubleCheck.provider(new BleScanControllerFactory(this.bleScannerServiceProvider,
                    this.deviceClockProvider, this.persistingEventLoggerProvider, this.scanEventSinkProvider,
                    this.beaconEventSinkProvider, this.scanEventSinkProvider2, this.bleScanErrorValueSinkProvider,
                    this.schedulerBundleProvider, this.sdkConfigSupplier, this.sharedPreferencesProvider,
                    this.configurationRepositoryProvider));
            // Shared singleton factories used by the beacon scan processor only.
            SignalSmoothingFactory signalSmoothing = SignalSmoothingFactory.getInstance();
            ResultProvider3 proximityFilter = ResultProvider3.getInstance();
            this.beaconScanProcessorProvider = DoubleCheck.provider(new BeaconScanProcessorFactory(this.scanEventSinkProvider,
                    this.eventChannelsProvider, (Provider) this.configurationRepositoryProvider, this.schedulerBundleProvider,
                    this.persistingEventLoggerProvider, this.deviceClockProvider, signalSmoothing, proximityFilter,
                    this.fieldDeviceRepositoryProvider, this.sdkConfigSupplier));
            // The check-in monitor needs journeyControllerHolder. That holder is still empty here
            // and is set further down.
            this.checkInMonitorProvider = DoubleCheck.provider(new CheckOutAllowanceServiceFactory(this.coroutineScopeProvider,
                    this.eventChannelsProvider, this.fieldDeviceRepositoryProvider, this.timeSourceSupplier,
                    this.deviceClockProvider, (Provider) this.configurationRepositoryProvider, this.journeyControllerHolder,
                    (Provider) this.checkInRecordRepository));
            this.stopAreaDetectorProvider = DoubleCheck.provider(new IntermediateStopTrackerProvider(this.journeyEventStoreProvider,
                    this.stopAreaRepositoryProvider, (Provider) this.eventChannelsProvider, this.scanEventSinkProvider,
                    this.fieldDeviceRepositoryProvider, (Provider) this.configurationRepositoryProvider, this.timeSourceSupplier,
                    this.persistingEventLoggerProvider, this.schedulerBundleProvider));
            // The last holder created. Trip active and trip ending take it; its delegate is set
            // after the repository set it needs is built.
            this.dataResetServiceHolder = new DelegateFactory<>();
            // The trip active and trip ending state factories take nearly the same dependencies.
            // The trip ending state takes the check-in service where the trip active state takes
            // the check-in repository and IO dispatcher.
            this.tripActiveStateFactory = new TripActiveStateFactory(this.journeyControllerHolder,
                    this.sensorDataCollectorProvider, (Provider) this.bleScanControllerProvider, (Provider) this.beaconScanProcessorProvider,
                    this.xiXoUploadServiceProvider, (Provider) this.activityRecognitionControllerProvider,
                    this.checkInMonitorProvider, this.stateContextHolder, this.persistingEventLoggerProvider,
                    this.stopAreaDetectorProvider, this.dataResetServiceHolder, this.schedulerBundleProvider,
                    (Provider) this.checkInRecordRepository, (Provider) this.defaultDispatcherProvider, (Provider) this.ioDispatcherProvider);
            this.tripActiveStateSupplier = InstanceFactory.create(new DependencyFactory2(this.tripActiveStateFactory));
            // Plain factory over context and the default dispatcher. Only the keep-alive state
            // tracker receives it.
            this.foregroundNotificationFactory = new ForegroundNotificationFactory(this.contextSupplier,
                    this.defaultDispatcherProvider);
            // The keep-alive state tracker is DoubleCheck-scoped. The idle state, the keep-alive
            // monitoring factory and the foreground keep-alive service share it.
            this.keepAliveStateTrackerProvider = DoubleCheck.provider(new ServiceFactory10(
                    this.coroutineScopeProvider, (Provider) this.gmsLocationServiceProvider, this.foregroundNotificationFactory,
                    this.persistingEventLoggerProvider));
            this.idleStateFactory = new IdleStateFactory(this.activityRecordRepositoryProvider, this.stateContextHolder,
                    this.checkInServiceProvider, this.travelReadinessServiceFactory, this.checkInMonitorProvider,
                    this.schedulerBundleProvider, this.contextSupplier, this.persistingEventLoggerProvider,
                    this.checkInRecordRepository, this.keepAliveStateTrackerProvider);
            this.idleStateSupplier = InstanceFactory.create(new IdleStateAssistedFactory(this.idleStateFactory));
            // The check-in failure handler goes both to the check-in failed state and to the state
            // context delegate. It receives the still-empty dataResetHandlerHolder.
            this.checkInFailureHandler = new FragmentDependenciesProvider(this.activityRecordRepositoryProvider,
                    this.dataResetHandlerHolder, (Provider) this.checkInRecordRepository, (Provider) this.gmsLocationServiceProvider,
                    this.persistingEventLoggerProvider, (Provider) this.configurationRepositoryProvider,
                    (Provider) this.defaultDispatcherProvider);
            this.checkInFailedStateFactory = new CheckInFailedStateFactory((Provider) this.checkInServiceProvider,
                    this.schedulerBundleProvider, this.stateContextHolder, this.checkInFailureHandler,
                    this.persistingEventLoggerProvider);
            this.checkInFailedStateSupplier = InstanceFactory.create(new CheckInFailedStateAssistedFactory(
                    this.checkInFailedStateFactory));
            // The trip ending state reuses the sensor, scanning, upload and monitoring providers
            // of the trip active state. Both states therefore act on the same scoped instances.
            this.tripEndingStateFactory = new TripEndingStateFactory(this.journeyControllerHolder,
                    this.sensorDataCollectorProvider, (Provider) this.bleScanControllerProvider, (Provider) this.beaconScanProcessorProvider,
                    this.xiXoUploadServiceProvider, (Provider) this.activityRecognitionControllerProvider,
                    this.checkInMonitorProvider, this.stateContextHolder, this.persistingEventLoggerProvider,
                    this.stopAreaDetectorProvider, this.schedulerBundleProvider, this.dataResetServiceHolder,
                    (Provider) this.checkInServiceProvider, (Provider) this.defaultDispatcherProvider);
            this.tripEndingStateSupplier = InstanceFactory.create(new TripEndingStateAssistedFactory(this.tripEndingStateFactory));
            // Takes the initial, deactivated and standby states as plain factories. The other
            // eight states come through Provider-wrapped assisted factories. This is the last
            // piece the state context factory needs, so the stateContextHolder delegate can be set
            // directly after it. The constructor argument order has to match CheckOutStateFactory
            // exactly.
            this.checkOutStateFactory = new CheckOutStateFactory(this.initialStateFactory, this.initializingStateSupplier,
                    this.deactivatedStateFactory, this.activatingStateSupplier, this.deactivatingStateSupplier,
                    this.standbyStateFactory, this.checkInPendingStateSupplier, this.tripActiveStateSupplier,
                    this.idleStateSupplier, this.checkInFailedStateSupplier, this.tripEndingStateSupplier);
            // The state context depends on states that in turn depend on the state context.
            DelegateFactory.setDelegate(this.stateContextHolder, DoubleCheck.provider(new CheckOutStateContextFactory(
                    this.checkOutStateFactory, this.sharedPreferencesProvider, this.schedulerBundleProvider,
                    this.persistingEventLoggerProvider, this.checkInFailureHandler)));
            // From here on stateContextHolder already has its delegate. The power manager monitor
            // still only stores the holder and does not call get() here.
            this.powerManagerMonitoringProvider = DoubleCheck.provider(new ServiceFactory2(this.powerStateMonitorProvider,
                    this.timeSourceSupplier, this.configurationRepositoryProvider, this.stateContextHolder));
            this.batteryOptimizationMonitorProvider = DoubleCheck.provider(new AlertStoreFactory(
                    this.powerStateMonitorProvider, this.timeSourceSupplier));
            this.powerSaveModeMonitorProvider = DoubleCheck.provider(new DependentProvider(
                    this.powerStateMonitorProvider, this.timeSourceSupplier));
            // The offline time monitor reads sync state from the same DoubleCheck service that the
            // upload service and the sync worker use.
            this.offlineTimeMonitoringProvider = DoubleCheck.provider(new ServiceFactory15(this.syncStateServiceProvider,
                    (Provider) this.configurationRepositoryProvider, this.timeSourceSupplier));
            // The check-in state observer needs the state context. It must come after that holder
            // is filled only because the operating state monitor delegate below lists it as an
            // argument.
            this.checkInStateObserver = new ServiceProvider6(this.stateContextHolder,
                    (Provider) this.activityRecognitionControllerProvider, this.timeSourceSupplier,
                    (Provider) this.configurationRepositoryProvider);
            this.keepAliveMonitoringFactory = new KeepAliveMonitoringFactory(this.keepAliveStateTrackerProvider,
                    this.timeSourceSupplier);
            // Closes the second loop. The delegate aggregates the eleven monitoring providers and
            // factories built earlier with scope, dispatcher, logger and configuration. The
            // check-in pending state, watchdog, service facade and keep-alive service all read
            // this one scoped monitor.
            DelegateFactory.setDelegate(this.operatingStateMonitorHolder, DoubleCheck.provider(
                    new OperatingStateMonitorFactory(this.coroutineScopeProvider, this.defaultDispatcherProvider,
                            this.persistingEventLoggerProvider, this.bluetoothAdapterMonitoringProvider,
                            this.permissionMonitoringProvider, this.locationProviderMonitorProvider,
                            this.bleScanErrorMonitoringProvider, this.mockLocationMonitoringProvider,
                            this.powerManagerMonitoringProvider, this.batteryOptimizationMonitorProvider,
                            this.powerSaveModeMonitorProvider, this.offlineTimeMonitoringProvider,
                            this.checkInStateObserver, this.keepAliveMonitoringFactory, this.sdkConfigSupplier)));
            WatchdogIntervalFactory watchdogInterval = WatchdogIntervalFactory.getInstance();
            // The watchdog uses the operating state monitor holder, which is filled one statement
            // earlier. It is itself a dependency of the journey controller below.
            this.operatingStateWatchdogProvider = DoubleCheck.provider(new OperatingStateWatchdogFactory(
                    (Provider) this.coroutineScopeProvider, watchdogInterval, this.operatingStateMonitorHolder,
                    this.timeSourceSupplier, this.configurationRepositoryProvider,
                    this.persistingEventLoggerProvider));
            // The journey validator is DoubleCheck-scoped over the journey repository. The journey
            // evaluator and analyzer share it.
            this.journeyValidatorProvider = DoubleCheck.provider(new DependencyFactory(this.journeyRepository,
                    this.timeSourceSupplier, this.persistingEventLoggerProvider));
            this.journeyClockFactory = new JourneyClockFactory(this.timeSourceSupplier, this.deviceClockProvider);
            // The activity transition tracker and scan event pruner are SingleCheck-scoped and
            // read DAOs directly. The activity record pruner is a plain factory.
            this.activityTransitionTrackerProvider = SingleCheck.provider(new ProviderFactory4(
                    this.activityTransitionDao, this.timeSourceSupplier));
            this.scanEventPrunerProvider = SingleCheck.provider(new QuoteProviderFactory(this.scanEventDao,
                    this.timeSourceSupplier));
            this.activityRecordPrunerFactory = new ActivityRecordPrunerFactory(this.activityRecordDao,
                    this.timeSourceSupplier);
            this.journeySettingsFactory = new PreferencesProvider2(this.sharedPreferencesProvider, this.jsonProvider);
            this.journeySettingsReaderFactory = new PresenterProvider(this.journeySettingsFactory);
            this.distanceCalculatorProvider = DoubleCheck.provider(DistanceCalculatorFactory.getInstance());
            // DelayHelper.INSTANCE is wrapped by InstanceFactory. The detector source factory is
            // built inline and goes only to this evaluator.
            this.journeyEvaluatorFactory = new JourneyEvaluatorFactory(this.coroutineScopeProvider,
                    this.defaultDispatcherProvider, this.journeyValidatorProvider, this.journeyClockFactory,
                    InstanceFactory.create(DelayHelper.INSTANCE), this.journeySettingsReaderFactory,
                    new DetectorSourceFactory(this.configurationRepositoryProvider, this.journeyClockFactory,
                            this.activityTransitionTrackerProvider, this.scanEventPrunerProvider,
                            this.activityRecordPrunerFactory, this.distanceCalculatorProvider),
                    this.journeyRecorder);
            this.journeyAnalyzerProvider = DoubleCheck.provider(new DependencyFactory4(this.journeyEvaluatorFactory,
                    this.journeyValidatorProvider, this.journeyRepository, this.configurationRepositoryProvider));
            // The tariff rule provider reads the configuration repository only.
            this.tariffRuleProvider = DoubleCheck.provider(new SourceProvider(
                    (Provider) this.configurationRepositoryProvider));
            Provider<ConfigurationRepositoryImpl> configurationRepository = this.configurationRepositoryProvider;
            // Gets a NoOpBeOutSignalService wrapped by InstanceFactory, so every get() returns
            // that same no-op object. The journey controller, the algorithmic tracker and the data
            // reset service all receive this factory.
            this.journeyClassifierFactory = new BeOutServiceProvider(configurationRepository,
                    this.journeyAnalyzerProvider, this.tariffRuleProvider,
                    InstanceFactory.create(new NoOpBeOutSignalService()));
            this.algorithmicBeOutTrackerProvider = DoubleCheck.provider(new AlgorithmicBeOutTrackerFactory(
                    (Provider) this.coroutineScopeProvider, (Provider) configurationRepository, this.timeSourceSupplier,
                    this.deviceClockProvider, this.sharedPreferencesProvider, this.journeyClassifierFactory,
                    this.persistingEventLoggerProvider));
            // Closes the journey controller loop. All seven inputs now exist, including the
            // watchdog and the algorithmic tracker. Scan event repository, check-in monitor, trip
            // states and the activity transition repository can now resolve it.
            DelegateFactory.setDelegate(this.journeyControllerHolder, DoubleCheck.provider(new JourneyControllerFactory(
                    this.journeyTimeoutFactory, this.checkInSynchronizerFactory, this.configurationRepositoryProvider,
                    this.operatingStateWatchdogProvider, this.activityRecognitionControllerProvider,
                    this.algorithmicBeOutTrackerProvider, this.journeyClassifierFactory)));
            // The activity transition repository can be filled only now, because its delegate
            // takes journeyControllerHolder.
            DelegateFactory.setDelegate(this.activityTransitionRepositoryHolder, DoubleCheck.provider(
                    new ActivityTransitionRepositoryFactory(this.activityTransitionDao, this.journeyControllerHolder)));
            // Seven individual providers, matching the seven addProvider calls. The set includes
            // the activity transition holder, which was just filled, and the plain session
            // repository factory.
            SetFactory.Builder repositorySetBuilder = SetFactory.builder(7, 0);
            repositorySetBuilder.addProvider(this.logEntryRepositoryProvider);
            repositorySetBuilder.addProvider(this.activityTransitionRepositoryHolder);
            repositorySetBuilder.addProvider(this.activityRecordRepositoryProvider);
            repositorySetBuilder.addProvider(this.beaconEventRepositoryProvider);
            repositorySetBuilder.addProvider(this.scanEventRepositoryProvider);
            repositorySetBuilder.addProvider(this.journeyEventStoreProvider);
            repositorySetBuilder.addProvider(this.sessionRepository);
            SetFactory repositorySet = repositorySetBuilder.build();
            // The data reset service receives the repository set, the journey recorder, check-in
            // and configuration repositories, and the journey classifier. It must be set before
            // the data reset handler delegate that wraps it.
            DelegateFactory.setDelegate(this.dataResetServiceHolder, DoubleCheck.provider(new DataResetServiceFactory(
                    this.timeSourceSupplier, this.journeyRecorder, (Provider) this.checkInRecordRepository,
                    (Provider) this.configurationRepositoryProvider, loggerProvider, this.dataSourceSupplier, repositorySet,
                    this.persistingEventLoggerProvider, this.journeyClassifierFactory)));
            // The handler factory has no DoubleCheck wrapper. The upload service, the check-in
            // failure handler and the log upload service all reach the data reset service through
            // it.
            DelegateFactory.setDelegate(this.dataResetHandlerHolder, new DataResetHandlerFactory(
                    this.dataResetServiceHolder));
            // The last loop closed. The log upload service needs the data reset handler just set,
            // along with the sensor log API cache and log entry repository. getLogUploadService
            // and the upload worker read it through this holder.
            DelegateFactory.setDelegate(this.logUploadServiceHolder, DoubleCheck.provider(new WalletModuleFactory(
                    this.coroutineScopeProvider, this.sensorLogApiCache, this.dataSourceSupplier,
                    this.logEntryRepositoryProvider, this.deviceIdentityProvider, this.valueSinkProvider,
                    this.ioDispatcherProvider, this.configurationRepositoryProvider, this.dataResetHandlerHolder,
                    this.persistingEventLoggerProvider)));
            this.nearbyStopsFinderProvider = DoubleCheck.provider(new NearbyStopsFinderFactory(
                    this.gmsLocationServiceProvider, this.contextSupplier, this.stopAreaRepositoryProvider,
                    this.persistingEventLoggerProvider, this.configurationRepositoryProvider, this.timeSourceSupplier,
                    this.sdkConfigSupplier, this.defaultDispatcherProvider));
            // The sensor status reporter pulls BLE, Bluetooth, location, stop area and field
            // device state together; the service facade receives it.
            this.sensorStatusReporterProvider = DoubleCheck.provider(new ServiceBundleFactory(this.sdkConfigSupplier,
                    this.schedulerBundleProvider, this.fieldDeviceRepositoryProvider, this.bleScannerServiceProvider,
                    this.bluetoothAdapterMonitoringProvider, this.contextSupplier, this.gmsLocationServiceProvider,
                    this.deviceClockProvider, this.stopAreaRepositoryProvider, this.persistingEventLoggerProvider,
                    this.configurationRepositoryProvider));
            this.supportApiProvider = DoubleCheck.provider(new SupportApiFactory(this.dataSourceSupplier,
                    this.sdkConfigSupplier, this.apiServiceBuilderProvider));
            this.supportServiceProvider = DoubleCheck.provider(new SupportServiceFactory(this.contextSupplier,
                    this.supportApiProvider, this.deviceClockProvider));
            // The diagnostics inputs are aliased into locals, so both BestPriceServiceFactory
            // instances receive identical providers.
            XiXoDaoProvider deviceLogDao = new XiXoDaoProvider(this.xiXoDatabaseProvider);
            Provider<CachedProvider<TravelSession>> configApiCache = this.clientConfigCache;
            Provider dataSourceForDiagnostics = this.dataSourceSupplier;
            Provider<Json> diagnosticsJson = this.jsonProvider;
            Provider<CoroutineDispatcher> diagnosticsDispatcher = this.ioDispatcherProvider;
            Provider diagnosticsTimeSource = this.timeSourceSupplier;
            Provider diagnosticsSdkConfig = this.sdkConfigSupplier;
            Provider diagnosticsContext;
            // diagnosticsContext is assigned inline here and reused by the next factory. This call
            // passes one extra string argument, the next one omits it, so they go through
            // different constructors.
            BestPriceServiceFactory diagnosticsExporter = new BestPriceServiceFactory(configApiCache,
                    dataSourceForDiagnostics, diagnosticsJson, diagnosticsDispatcher, diagnosticsTimeSource,
                    deviceLogDao, diagnosticsSdkConfig, diagnosticsContext = this.contextSupplier, "xixo");
            BestPriceServiceFactory diagnosticsUploader = new BestPriceServiceFactory(configApiCache,
                    dataSourceForDiagnostics, diagnosticsJson, diagnosticsDispatcher, diagnosticsTimeSource,
                    deviceLogDao, diagnosticsSdkConfig, diagnosticsContext);
            // The service facade takes the state context and operating state monitor holders, both
            // filled by now, plus the two diagnostics factories in exporter-then-uploader order.
            this.serviceFacadeProvider = DoubleCheck.provider(new ServiceFacadeFactory(this.stateContextHolder,
                    this.operatingStateMonitorHolder, (Provider) this.checkInRecordRepository, (Provider) this.travelReadinessServiceFactory,
                    this.schedulerBundleProvider, (Provider) this.nearbyStopsFinderProvider, this.sensorStatusReporterProvider,
                    this.syncStateServiceProvider, (Provider) this.beaconScanProcessorProvider,
                    (Provider) this.activityRecognitionControllerProvider, (Provider) this.algorithmicBeOutTrackerProvider,
                    (Provider) this.configurationRepositoryProvider, this.persistingEventLoggerProvider,
                    this.batteryOptimizationMonitorProvider, this.operatingStateWatchdogProvider,
                    this.supportServiceProvider, diagnosticsExporter, diagnosticsUploader, (Provider) this.coroutineScopeProvider));
            // SDK status combines the service facade with activity recognition, stop area, field
            // device, state context and journey bindings.
            this.sdkStatusProvider = DoubleCheck.provider(new SdkStatusProviderFactory(this.serviceFacadeProvider,
                    this.activityRecognitionSettingsRepositoryProvider, this.activityRecognitionControllerProvider,
                    this.stopAreaRepositoryProvider, this.stopAreaUpdaterProvider, this.fieldDeviceRepositoryProvider,
                    this.fieldDeviceUpdaterProvider, this.stateContextHolder, this.journeyRepository));
            // Consumed only by injectUploadTariffSelectionWorker.
            this.tariffSelectionApiCache = DoubleCheck.provider(new TariffSelectionApiCacheFactory(this.dataSourceSupplier,
                    this.sdkConfigSupplier, this.apiServiceBuilderProvider));
        }

        /**
         * Each inject method fills fields of an object the platform constructed itself. Every
         * get() here returns the shared scoped instance, so injected objects share state with the
         * rest of the component.
         */
        @Override
        public final void injectStartupBroadcastReceiver(StartupBroadcastReceiver receiver) {
            receiver.sharedPreferences = this.sharedPreferencesProvider.get();
            receiver.xiXoEventLogger = this.persistingEventLoggerProvider.get();
        }

        @Override
        public final LogUploadService getLogUploadService() {
            // The raw DelegateFactory result needs a cast. By the time any caller can reach this
            // getter the constructor has finished, so the delegate is set.
            return (LogUploadService) this.logUploadServiceHolder.get();
        }

        @Override
        public final BestPriceService getBestPriceService() {
            // DoubleCheck returns the same best price service on every call.
            return this.bestPriceServiceProvider.get();
        }

        @Override
        public final void injectUpdateAllFieldDevicesWorker(UpdateAllFieldDevicesWorker worker) {
            // The field device updater is SingleCheck-scoped. The worker gets the same updater
            // that the activating state and SDK status use.
            worker.fieldDeviceUpdater = this.fieldDeviceUpdaterProvider.get();
            this.schedulerBundleProvider.get();
            worker.eventLogger = this.persistingEventLoggerProvider.get();
        }

        @Override
        public final void injectUpdateAllStopAreasWorker(UpdateAllStopAreasWorker worker) {
            // Assigns the logger and the stop area updater, both shared scoped instances.
            worker.eventLogger = this.persistingEventLoggerProvider.get();
            worker.stopAreaUpdater = this.stopAreaUpdaterProvider.get();
        }

        @Override
        public final ServiceFacade getServiceFacade() {
            // Building the facade on the first call pulls in most of the graph through its many
            // dependencies.
            return this.serviceFacadeProvider.get();
        }

        @Override
        public final void injectUploadTariffSelectionWorker(UploadTariffSelectionWorker worker) {
            // The repository is shared with the travel readiness service. The tariff selection API
            // cache is not read anywhere else in this component.
            worker.tariffSelectionRepository = this.tariffSelectionRepositoryProvider.get();
            worker.tariffSelectionApi = this.tariffSelectionApiCache.get();
        }

        @Override
        public final void injectGmsActivityBroadcastReceiver(GmsActivityBroadcastReceiver receiver) {
            // The same scoped service that the sensor data collector receives, so broadcast
            // activity events reach the collector's source.
            receiver.activityEventSink = this.gmsActivityServiceProvider.get();
        }

        @Override
        public final void injectTravelReadinessVerifyWorker(TravelReadinessVerifyWorker worker) {
            // createTravelReadinessService builds a new service object on every call, so each
            // worker run gets its own instance on top of the shared repositories and schedulers.
            worker.travelReadinessService = this.createTravelReadinessService();
            worker.eventLogger = this.persistingEventLoggerProvider.get();
            // The state context cast matches the delegate set after checkOutStateFactory, whose
            // factory yields a CheckOutStateContext.
            worker.xiXoStateContext = (CheckOutStateContext) this.stateContextHolder.get();
        }

        @Override
        public final void injectTravelReadinessRenewalWorker(TravelReadinessRenewalWorker worker) {
            // Like the verify worker, this gets a fresh service each time but gets no state
            // context.
            worker.travelReadinessService = this.createTravelReadinessService();
            worker.eventLogger = this.persistingEventLoggerProvider.get();
        }

        @Override
        public final void injectSyncStateOfflineThresholdWorker(SyncStateOfflineThresholdWorker worker) {
            // The same sync state service that the upload service and the offline time monitor
            // observe.
            worker.syncStateService = this.syncStateServiceProvider.get();
        }

        @Override
        public final void injectInactivityDeactivationWorker(InactivityDeactivationWorker worker) {
            // Injects the shared state context and the event logger.
            worker.xiXoStateContext = (CheckOutStateContext) this.stateContextHolder.get();
            worker.xiXoEventLogger = this.persistingEventLoggerProvider.get();
        }

        @Override
        public final void injectUpdateConfigurationWorker(UpdateConfigurationWorker worker) {
            // Returns the scoped configuration repository, so a refresh done by the worker is
            // visible to every consumer.
            worker.configurationRepository = this.configurationRepositoryProvider.get();
            worker.eventLogger = this.persistingEventLoggerProvider.get();
        }

        @Override
        public final void injectForegroundKeepAliveService(XiXoKeepAliveService service) {
            // Reads the two state holders and five scoped singletons. It then passes the
            // customizer stored from the ReleaseInfo argument through a setter instead of a field.
            service.stateContext = (CheckOutStateContext) this.stateContextHolder.get();
            service.operatingStateMonitoringService = (OperatingStateMonitor) this.operatingStateMonitorHolder.get();
            service.deviceClock = this.deviceClockProvider.get();
            service.eventLogger = this.persistingEventLoggerProvider.get();
            service.xiXoKeepAliveServiceStateTracker = this.keepAliveStateTrackerProvider.get();
            service.appScope = this.coroutineScopeProvider.get();
            service.setNotificationCustomizer(this.notificationCustomizer);
        }

        @Override
        public final void injectXiXoUploadWorker(XiXoUploadWorker worker) {
            // The upload worker gets both the data upload service and the log upload service; the
            // latter is read through its holder and cast.
            worker.xiXoUploadService = this.xiXoUploadServiceProvider.get();
            worker.logUploadService = (LogUploadService) this.logUploadServiceHolder.get();
        }

        /**
         * Creates a new TravelReadinessServiceImpl each call from the raw configuration and time
         * provider plus scoped dependencies. The argument order matches
         * travelReadinessServiceFactory, with a presenter built inline from the same three inputs
         * as tariffSelectionPresenterFactory. Only the verify and renewal workers call it.
         */
        public final TravelReadinessServiceImpl createTravelReadinessService() {
            TravelReadinessServiceImpl travelReadinessServiceImpl = new TravelReadinessServiceImpl(
                    this.timeProvider,
                    this.tariffSelectionRepositoryProvider.get(),
                    this.travelReadinessApiCache.get(),
                    this.renewalSchedulerProvider.get(),
                    this.verifySchedulerProvider.get(),
                    this.travelReadinessRepositoryProvider.get(),
                    new TariffSelectionPresenter(
                            this.sdkConfiguration,
                            this.tariffContextProvider.get(),
                            this.timeProvider),
                    this.configurationRepositoryProvider.get(),
                    this.jsonProvider.get(),
                    this.persistingEventLoggerProvider.get(),
                    this.ioDispatcherProvider.get(),
                    this.exceptionUtilProvider.get(),
                    this.sharedPreferencesProvider.get());
            return travelReadinessServiceImpl;
        }
    }
}

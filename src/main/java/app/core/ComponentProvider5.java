package app.core;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorManager;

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

public final class ComponentProvider5 {
    /**
     * Each call returns a new factory. Each create() on it builds a separate AppComponent with its
     * own provider fields. Only factories taken from a static Holder.INSTANCE are shared between
     * components.
     */
    public static AppComponentContract.AppComponentFactoryContract factory() {
        return new ComponentFactory();
    }

    /**
     * The last create parameter is a ReleaseInfo that AppComponent stores as an
     * ItineraryConverter. It has to stay assignable to that type.
     */
    public static final class ComponentFactory implements AppComponentContract.AppComponentFactoryContract {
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
     * Holds the providers for one component instance. Consumers reach objects through the getters
     * and the inject methods, which assign fields on Android-created receivers, workers and
     * services.
     */
    public static final class AppComponent implements AppComponentContract {
        public final SdkConfiguration sdkConfiguration;
        public final ItineraryConverter notificationCustomizer;
        public final TimeProvider timeProvider;
        public final Supplier2 contextSupplier;
        public final Supplier2 dataSourceSupplier;
        public final Supplier2 sdkConfigSupplier;
        public final DependencyProvider<DeviceIdentityProvider> deviceIdentityProvider;
        public final DependencyProvider<CoroutineScopeHolder> coroutineScopeProvider;
        public final DependencyProvider<DeviceIdInterceptor> deviceIdInterceptorProvider;
        public final DependencyProvider<JsonFormat> jsonProvider;
        public final DependencyProvider<JsonConverter.Factory> converterFactoryProvider;
        public final DependencyProvider<HttpCache> httpCacheProvider;
        public final ContextualProvider contextualProvider;
        public final DependencyProvider<CachedProvider<SensorLogApi>> sensorLogApiCache;
        public final DependencyProvider<XiXoDatabase> xiXoDatabaseProvider;
        public final DependencyProvider<LogEntryRepository> logEntryRepositoryProvider;
        public final DependencyProvider<ValueSink<LogEntry>> valueSinkProvider;
        public final DependencyProvider<DispatcherHolder> ioDispatcherProvider;
        public final DependencyProvider<SharedPreferences> sharedPreferencesProvider;
        public final Supplier2 timeSourceSupplier;
        public final DependencyProvider<PersistingEventLogger> persistingEventLoggerProvider;
        public final DependencyProvider<ApiServiceBuilder> apiServiceBuilderProvider;
        public final DependencyProvider<CachedProvider<ClientConfigApi>> clientConfigCache;
        public final DependencyProvider<ConfigurationRepositoryImpl> configurationRepositoryProvider;
        public final JourneyRepository journeyRepository;
        public final DependencyProvider<JourneyEventStore> journeyEventStoreProvider;
        public final JourneyRecorder journeyRecorder;
        public final CheckInDaoFactory checkInDao;
        public final CheckInApiFactory checkInApi;
        public final CheckInRecordRepository checkInRecordRepository;
        public final ActivityTransitionDaoFactory activityTransitionDao;
        public final JourneyTimeoutFactory journeyTimeoutFactory;
        public final CheckInSynchronizerFactory checkInSynchronizerFactory;
        public final DependencyProvider<DispatcherHolder> defaultDispatcherProvider;
        public final DependencyProvider<BluetoothManager> bluetoothManagerProvider;
        public final DependencyProvider<DeviceClock> deviceClockProvider;
        public final ProviderCache providerCache;
        public final CacheHolder cacheHolder;
        public final FieldDeviceDaoFactory fieldDeviceDao;
        public final DependencyProvider<FieldDeviceRepository> fieldDeviceRepositoryProvider;
        public final FieldDeviceMatcherFactory fieldDeviceMatcherFactory;
        public final DependencyProvider<BleScannerServiceImpl> bleScannerServiceProvider;
        public final DependencyProvider<BluetoothAdapterMonitoringService> bluetoothAdapterMonitoringProvider;
        public final DependencyProvider<PermissionMonitoringService> permissionMonitoringProvider;
        public final ContextProviderFactory contextProviderFactory;
        public final DependencyProvider<LocationProviderMonitor> locationProviderMonitorProvider;
        public final DependencyProvider<ValueSink<BleScanException>> bleScanErrorValueSinkProvider;
        public final DependencyProvider<BleScanErrorMonitoringService> bleScanErrorMonitoringProvider;
        public final DependencyProvider<EventChannels> eventChannelsProvider;
        public final DependencyProvider<MockLocationMonitoringService> mockLocationMonitoringProvider;
        public final DependencyProvider<PowerStateMonitor> powerStateMonitorProvider;
        public final DelegatingProvider stateContextHolder;
        public final InitialStateFactory initialStateFactory;
        public final TariffSelectionDaoFactory tariffSelectionDao;
        public final WorkManagerFactory workManagerFactory;
        public final DependencyProvider<TariffJobScheduler> tariffJobSchedulerProvider;
        public final DependencyProvider<TariffContextProvider> tariffContextProvider;
        public final DependencyProvider<TariffSelectionRepository> tariffSelectionRepositoryProvider;
        public final DependencyProvider<CachedProvider<TravelReadinessApi>> travelReadinessApiCache;
        public final DependencyProvider<TravelReadinessRenewalScheduler> renewalSchedulerProvider;
        public final DependencyProvider<TravelReadinessVerifyScheduler> verifySchedulerProvider;
        public final TravelReadinessDaoFactory travelReadinessDao;
        public final DependencyProvider<SchedulerBundle> schedulerBundleProvider;
        public final DependencyProvider<TravelReadinessRepository> travelReadinessRepositoryProvider;
        public final TariffSelectionPresenterFactory tariffSelectionPresenterFactory;
        public final DependencyProvider<ExceptionUtil> exceptionUtilProvider;
        public final TravelReadinessServiceImplFactory travelReadinessServiceFactory;
        public final DependencyProvider<CachedProvider<XiXoBackendApi>> xiXoBackendApiCache;
        public final ActivityRecordDaoFactory activityRecordDao;
        public final DependencyProvider<ActivityRecordRepository> activityRecordRepositoryProvider;
        public final DependencyProvider<ActivityUploadState> activityUploadStateProvider;
        public final ActivityRecordUploader activityRecordUploader;
        public final BeaconEventDaoFactory beaconEventDao;
        public final DependencyProvider<BeaconEventRepository> beaconEventRepositoryProvider;
        public final BeaconEventUploader beaconEventUploader;
        public final ScanEventDaoFactory scanEventDao;
        public final DelegatingProvider journeyControllerHolder;
        public final DependencyProvider<ScanEventRepository> scanEventRepositoryProvider;
        public final ScanEventUploader scanEventUploader;
        public final LocationRecordDaoFactory locationRecordDao;
        public final DependencyProvider<LocationRecordRepository> locationRecordRepositoryProvider;
        public final DelegatingProvider activityTransitionRepositoryHolder;
        public final DependencyProvider<CoroutineScopeHolder> sessionScopeProvider;
        public final SessionDaoFactory sessionDao;
        public final SessionRepository sessionRepository;
        public final JourneyPayloadEncoder journeyPayloadEncoder;
        public final JourneyUploader journeyUploader;
        public final ProviderSet dataUploaders;
        public final DependencyProvider<XiXoUploadScheduler> xiXoUploadSchedulerProvider;
        public final ConnectivityObserverFactory connectivityObserverFactory;
        public final DependencyProvider<SyncStateService> syncStateServiceProvider;
        public final DelegatingProvider dataResetHandlerHolder;
        public final DependencyProvider<XiXoUploadService> xiXoUploadServiceProvider;
        public final DependencyProvider<GmsLocationService> gmsLocationServiceProvider;
        public final DependencyProvider<CheckInService> checkInServiceProvider;
        public final WorkScheduleInitializer workScheduleInitializer;
        public final AppVersionProviderFactory appVersionProviderFactory;
        public final ActivityTransitionDataCleaner activityTransitionDataCleaner;
        public final ActivityRecordDataCleaner activityRecordDataCleaner;
        public final LogEntryDataCleaner logEntryDataCleaner;
        public final LocationRecordDataCleaner locationRecordDataCleaner;
        public final BeaconEventDataCleaner beaconEventDataCleaner;
        public final ScanEventDataCleaner scanEventDataCleaner;
        public final TravelReadinessDataCleaner travelReadinessDataCleaner;
        public final CheckInDataCleaner checkInDataCleaner;
        public final TariffSelectionDataCleaner tariffSelectionDataCleaner;
        public final DependencyProvider<ConfigurationUpdateScheduler> configurationUpdateSchedulerProvider;
        public final DependencyProvider<FieldDeviceUpdateScheduler> fieldDeviceUpdateSchedulerProvider;
        public final DataResetMigration dataResetMigration;
        public final PreferenceKeysMigration preferenceKeysMigration;
        public final ContextPreferencesMigration contextPreferencesMigration;
        public final ContextFilesMigration contextFilesMigration;
        public final PreferenceValuesMigration preferenceValuesMigration;
        public final PreferenceCleanupMigration preferenceCleanupMigration;
        public final PreferenceFlagsMigration preferenceFlagsMigration;
        public final PreferenceDefaultsMigration preferenceDefaultsMigration;
        public final DependencyProvider<MigrationRunner> migrationRunnerProvider;
        public final DependencyProvider<CachedProvider<BestPriceApi>> bestPriceApiCache;
        public final DependencyProvider<BestPriceDatabase> bestPriceDatabaseProvider;
        public final BestPriceRepository bestPriceRepository;
        public final DependencyProvider<BestPriceServiceImpl> bestPriceServiceProvider;
        public final InitializingStateFactory initializingStateFactory;
        public final Supplier2 initializingStateSupplier;
        public final DependencyProvider<StopAreaUpdateScheduler> stopAreaUpdateSchedulerProvider;
        public final ProviderSet workSchedulers;
        public final DeactivatedStateFactory deactivatedStateFactory;
        public final DependencyProvider<CachedProvider<FieldDeviceApi>> fieldDeviceApiCache;
        public final DependencyProvider<FieldDeviceUpdater> fieldDeviceUpdaterProvider;
        public final DependencyProvider<CachedProvider<StopAreaApi>> stopAreaApiCache;
        public final StopAreaDaoFactory stopAreaDao;
        public final StopAreaGeometryDaoFactory stopAreaGeometryDao;
        public final DependencyProvider<StopAreaGeometryStore> stopAreaGeometryStoreProvider;
        public final DependencyProvider<StopAreaRepository> stopAreaRepositoryProvider;
        public final DependencyProvider<StopAreaUpdater> stopAreaUpdaterProvider;
        public final DependencyProvider<PreferenceStore<ActivityRecognitionSettings>> activityRecognitionSettingsStoreProvider;
        public final DependencyProvider<ActivityRecognitionSettingsRepository> activityRecognitionSettingsRepositoryProvider;
        public final DependencyProvider<ActivityRecognitionController> activityRecognitionControllerProvider;
        public final ActivatingStateFactory activatingStateFactory;
        public final Supplier2 activatingStateSupplier;
        public final DelegatingProvider logUploadServiceHolder;
        public final DeactivatingStateFactory deactivatingStateFactory;
        public final Supplier2 deactivatingStateSupplier;
        public final DependencyProvider<InactivityDeactivationScheduler> inactivityDeactivationSchedulerProvider;
        public final StandbyStateFactory standbyStateFactory;
        public final DelegatingProvider operatingStateMonitorHolder;
        public final CheckInPendingStateFactory checkInPendingStateFactory;
        public final Supplier2 checkInPendingStateSupplier;
        public final DependencyProvider<GmsActivityService> gmsActivityServiceProvider;
        public final DependencyProvider<ActivityTransitionFilter> activityTransitionFilterProvider;
        public final DependencyProvider<ActivityRecordClock> activityRecordClockProvider;
        public final DependencyProvider<SensorManager> sensorManagerProvider;
        public final AccelerometerSourceFactory accelerometerSourceFactory;
        public final DependencyProvider<PreferenceStore<MotionSettings>> motionSettingsStoreProvider;
        public final MotionSettingsRepositoryFactory motionSettingsRepositoryFactory;
        public final MotionDetectorFactory motionDetectorFactory;
        public final DependencyProvider<MotionClassifier> motionClassifierProvider;
        public final DependencyProvider<ValueSink<BeaconEvent>> beaconEventSinkProvider;
        public final DependencyProvider<ValueSink<ScanEvent>> scanEventSinkProvider;
        public final DependencyProvider<SensorDataCollector> sensorDataCollectorProvider;
        public final DependencyProvider<ValueSink<ScanEvent>> scanEventSinkProvider2;
        public final DependencyProvider<BleScanController> bleScanControllerProvider;
        public final DependencyProvider<BeaconScanProcessor> beaconScanProcessorProvider;
        public final DependencyProvider<CheckInMonitor> checkInMonitorProvider;
        public final DependencyProvider<StopAreaDetector> stopAreaDetectorProvider;
        public final DelegatingProvider dataResetServiceHolder;
        public final TripActiveStateFactory tripActiveStateFactory;
        public final Supplier2 tripActiveStateSupplier;
        public final ForegroundNotificationFactory foregroundNotificationFactory;
        public final DependencyProvider<KeepAliveStateTracker> keepAliveStateTrackerProvider;
        public final IdleStateFactory idleStateFactory;
        public final Supplier2 idleStateSupplier;
        public final CheckInFailureHandler checkInFailureHandler;
        public final CheckInFailedStateFactory checkInFailedStateFactory;
        public final Supplier2 checkInFailedStateSupplier;
        public final TripEndingStateFactory tripEndingStateFactory;
        public final Supplier2 tripEndingStateSupplier;
        public final CheckOutStateFactory checkOutStateFactory;
        public final DependencyProvider<PowerManagerMonitoringService> powerManagerMonitoringProvider;
        public final DependencyProvider<AlertStore> batteryOptimizationMonitorProvider;
        public final DependencyProvider<DependentProvider> powerSaveModeMonitorProvider;
        public final DependencyProvider<OfflineTimeMonitoringService> offlineTimeMonitoringProvider;
        public final CheckInStateObserver checkInStateObserver;
        public final KeepAliveMonitoringFactory keepAliveMonitoringFactory;
        public final DependencyProvider<OperatingStateWatchdog> operatingStateWatchdogProvider;
        public final DependencyProvider<JourneyValidator> journeyValidatorProvider;
        public final JourneyClockFactory journeyClockFactory;
        public final DependencyProvider<ActivityTransitionTracker> activityTransitionTrackerProvider;
        public final DependencyProvider<ScanEventPruner> scanEventPrunerProvider;
        public final ActivityRecordPrunerFactory activityRecordPrunerFactory;
        public final JourneySettingsFactory journeySettingsFactory;
        public final JourneySettingsReaderFactory journeySettingsReaderFactory;
        public final JourneyEvaluatorFactory journeyEvaluatorFactory;
        public final DependencyProvider<JourneyAnalyzer> journeyAnalyzerProvider;
        public final DependencyProvider<TariffRuleProvider> tariffRuleProvider;
        public final DependencyProvider<DistanceCalculator> distanceCalculatorProvider;
        public final JourneyClassifierFactory journeyClassifierFactory;
        public final DependencyProvider<AlgorithmicBeOutTracker> algorithmicBeOutTrackerProvider;
        public final DependencyProvider<NearbyStopsFinder> nearbyStopsFinderProvider;
        public final DependencyProvider<SensorStatusReporter> sensorStatusReporterProvider;
        public final DependencyProvider<LazyApi<SupportApi>> supportApiProvider;
        public final DependencyProvider<SupportService> supportServiceProvider;
        public final DependencyProvider<ServiceFacadeImpl> serviceFacadeProvider;
        public final DependencyProvider<SdkStatusProvider> sdkStatusProvider;
        public final DependencyProvider<CachedProvider<TariffSelectionApi>> tariffSelectionApiCache;

        /**
         * Builds every provider and factory for this component but never calls get() on any of
         * them, so no dependency is created here. Objects are built later, on first use, through
         * the getters and inject methods below. A final field has to be assigned before it can be
         * passed on, since javac rejects reading it earlier, so the statement order follows the
         * dependency order. Where dependencies form a loop, an empty DelegatingProvider is passed
         * in first and its delegate is set near the end.
         */
        public AppComponent(final Context context,
                            final SdkConfiguration sdkConfiguration,
                            final DataSource5 dataSource,
                            final TimeProvider timeProvider,
                            final ReleaseInfo notificationCustomizer) {
            this.sdkConfiguration = sdkConfiguration;
            this.notificationCustomizer = notificationCustomizer;
            this.timeProvider = timeProvider;
            // The constructor arguments are wrapped as they are, so every factory sees the same
            // Context, DataSource5 and SdkConfiguration objects.
            this.contextSupplier = Supplier2.of(context);
            this.dataSourceSupplier = Supplier2.of(dataSource);
            this.sdkConfigSupplier = Supplier2.of(sdkConfiguration);
            this.deviceIdentityProvider = ScopedProvider.of(new DeviceIdentityProviderFactory(
                    this.contextSupplier, this.dataSourceSupplier, this.sdkConfigSupplier));
            // The application-wide coroutine scope. Most scoped services get it, and
            // ForegroundKeepAliveService receives it as appScope. SessionRepository uses the
            // separate sessionScopeProvider instead.
            this.coroutineScopeProvider = ScopedProvider.of(SingletonProvider2.getInstance());
            this.deviceIdInterceptorProvider = ReusableProvider.of(new DeviceIdInterceptorFactory(this.deviceIdentityProvider));
            this.jsonProvider = ScopedProvider.of(InstanceProvider3.getInstance());
            this.converterFactoryProvider = ScopedProvider.of(new JsonRequestBodyProvider(this.jsonProvider));
            this.httpCacheProvider = ScopedProvider.of(new HttpCacheFactory(this.contextSupplier));
            Supplier2 sdkConfig = this.sdkConfigSupplier;
            this.contextualProvider = new ContextualProvider(this.httpCacheProvider, sdkConfig, this.contextSupplier);
            this.sensorLogApiCache = ScopedProvider.of(new SensorLogApiCacheFactory(
                    this.deviceIdInterceptorProvider, sdkConfig, this.dataSourceSupplier, this.converterFactoryProvider,
                    this.contextualProvider));
            DependencyProvider<JsonFormat> json = this.jsonProvider;
            JsonTypeConvertersFactory typeConverters = new JsonTypeConvertersFactory(json);
            HttpClientProvider2 httpClientProvider = new HttpClientProvider2(json);
            // The database factory receives converters and an HTTP client provider built from the
            // same JSON provider the network layer uses.
            this.xiXoDatabaseProvider = ScopedProvider.of(new XiXoDatabaseFactory(this.contextSupplier,
                    typeConverters, httpClientProvider));
            LogEntryDaoFactory logEntryDao = new LogEntryDaoFactory(this.xiXoDatabaseProvider);
            DefaultStateProvider defaultState = DefaultStateProvider.Holder.INSTANCE;
            this.logEntryRepositoryProvider = ScopedProvider.of(new CollectionProvider(logEntryDao, defaultState));
            // The log entry sink is passed to both the persisting event logger and the log upload
            // service.
            this.valueSinkProvider = ScopedProvider.of(ServiceProvider4.Holder.INSTANCE);
            this.ioDispatcherProvider = ScopedProvider.of(ServiceProvider5.Holder.INSTANCE);
            this.sharedPreferencesProvider = ScopedProvider.of(new SharedPreferencesProviderFactory(this.contextSupplier));
            // Wraps the same TimeProvider that is stored in timeProvider.
            // createTravelReadinessService passes the field directly, while every factory gets
            // this supplier.
            this.timeSourceSupplier = Supplier2.of(timeProvider);
            LoggerProvider loggerProvider = LoggerProvider.Holder.INSTANCE;
            this.persistingEventLoggerProvider = ScopedProvider.of(new EventLoggerFactory(
                    this.logEntryRepositoryProvider, this.dataSourceSupplier,
                    this.timeSourceSupplier, this.valueSinkProvider,
                    loggerProvider,
                    this.ioDispatcherProvider,
                    this.jsonProvider));
            this.apiServiceBuilderProvider = ScopedProvider.of(new ApiServiceBuilderFactory(this.contextualProvider,
                    this.deviceIdInterceptorProvider, this.converterFactoryProvider, this.sdkConfigSupplier,
                    this.persistingEventLoggerProvider));
            this.clientConfigCache = ScopedProvider.of(new ConfigurationProvider(
                    this.apiServiceBuilderProvider, this.sdkConfigSupplier, this.dataSourceSupplier));
            this.configurationRepositoryProvider = ScopedProvider.of(new ConfigurationRepositoryFactory(
                    this.sharedPreferencesProvider, this.clientConfigCache));
            DependencyProvider<XiXoDatabase> database = this.xiXoDatabaseProvider;
            JourneyDaoFactory journeyDao = new JourneyDaoFactory(database);
            this.journeyRepository = new JourneyRepository(journeyDao, this.configurationRepositoryProvider);
            JourneyEventDaoFactory journeyEventDao = new JourneyEventDaoFactory(database);
            this.journeyEventStoreProvider = ScopedProvider.of(new JourneyEventStoreFactory(journeyEventDao));
            this.journeyRecorder = new JourneyRecorder(this.configurationRepositoryProvider, this.timeSourceSupplier,
                    this.journeyRepository, this.journeyEventStoreProvider);
            this.checkInDao = new CheckInDaoFactory(this.xiXoDatabaseProvider);
            this.checkInApi = new CheckInApiFactory(this.dataSourceSupplier);
            this.checkInRecordRepository = new CheckInRecordRepository(this.checkInDao, this.checkInApi,
                    this.dataSourceSupplier, this.timeSourceSupplier);
            this.activityTransitionDao = new ActivityTransitionDaoFactory(this.xiXoDatabaseProvider);
            this.journeyTimeoutFactory = new JourneyTimeoutFactory(this.timeSourceSupplier,
                    this.persistingEventLoggerProvider, this.configurationRepositoryProvider);
            this.checkInSynchronizerFactory = new CheckInSynchronizerFactory(this.checkInRecordRepository,
                    this.configurationRepositoryProvider, this.timeSourceSupplier, this.persistingEventLoggerProvider,
                    this.coroutineScopeProvider);
            this.defaultDispatcherProvider = ScopedProvider.of(ClientProvider2.Holder.INSTANCE);
            this.bluetoothManagerProvider = ScopedProvider.of(new BluetoothManagerProvider(this.contextSupplier));
            this.deviceClockProvider = ReusableProvider.of(DeviceClockSource.getInstance());
            // The same ProviderCache is passed to FieldDeviceMatcherFactory directly and, wrapped
            // in CacheHolder, to the BLE scanner.
            this.providerCache = new ProviderCache(this.sdkConfigSupplier);
            this.cacheHolder = new CacheHolder(this.providerCache);
            this.fieldDeviceDao = new FieldDeviceDaoFactory(this.xiXoDatabaseProvider);
            this.fieldDeviceRepositoryProvider = ReusableProvider.of(new FieldDeviceRepositoryFactory(this.fieldDeviceDao));
            this.fieldDeviceMatcherFactory = new FieldDeviceMatcherFactory(
                    this.coroutineScopeProvider, this.fieldDeviceRepositoryProvider, this.providerCache);
            this.bleScannerServiceProvider = ScopedProvider.of(new BleSensorFactory(
                    this.contextSupplier, this.coroutineScopeProvider, this.bluetoothManagerProvider,
                    this.timeSourceSupplier, this.deviceClockProvider, this.cacheHolder,
                    this.persistingEventLoggerProvider, this.fieldDeviceMatcherFactory));
            this.bluetoothAdapterMonitoringProvider = ScopedProvider.of(new BluetoothAdapterMonitoringFactory(
                    this.bleScannerServiceProvider, this.timeSourceSupplier, this.configurationRepositoryProvider));
            this.permissionMonitoringProvider = ScopedProvider.of(new PreferencesServiceFactory(
                    this.contextSupplier, this.timeSourceSupplier, this.sdkConfigSupplier));
            this.contextProviderFactory = new ContextProviderFactory(this.contextSupplier);
            this.locationProviderMonitorProvider = ScopedProvider.of(new LocationProviderMonitorFactory(
                    this.contextProviderFactory, this.timeSourceSupplier));
            // Shared by BleScanErrorMonitoringService and BleScanController, so both see the same
            // BLE scan error sink.
            this.bleScanErrorValueSinkProvider = ScopedProvider.of(BleScanErrorSinkFactory.getInstance());
            this.bleScanErrorMonitoringProvider = ScopedProvider.of(new BleScanComponentFactory(
                    this.bleScanErrorValueSinkProvider, this.timeSourceSupplier));
            this.eventChannelsProvider = ScopedProvider.of(EventChannelsFactory.getInstance());
            this.mockLocationMonitoringProvider = ScopedProvider.of(new ServiceFactory5(
                    this.timeSourceSupplier, this.eventChannelsProvider, this.sdkConfigSupplier));
            this.powerStateMonitorProvider = ScopedProvider.of(new PowerStateMonitorFactory(
                    this.contextSupplier, this.coroutineScopeProvider));
            // Created empty so every state factory below can take the state context before it
            // exists. Its delegate is set only after CheckOutStateFactory, which needs all those
            // state factories. The state factories, PowerManager monitoring, CheckInStateObserver,
            // ServiceFacade and SdkStatusProvider all hold this holder, not the context itself.
            // Anything that needs the context has to be handed the holder, because there is no
            // earlier point at which the real context could be passed.
            this.stateContextHolder = new DelegatingProvider<>();
            this.initialStateFactory = new InitialStateFactory(this.stateContextHolder, this.sharedPreferencesProvider);
            this.tariffSelectionDao = new TariffSelectionDaoFactory(this.xiXoDatabaseProvider);
            this.workManagerFactory = new WorkManagerFactory(this.contextSupplier);
            this.tariffJobSchedulerProvider = ReusableProvider.of(new TariffJobSchedulerFactory(this.workManagerFactory));
            this.tariffContextProvider = ReusableProvider.of(new TariffContextProviderFactory(this.deviceIdentityProvider));
            this.tariffSelectionRepositoryProvider = ScopedProvider.of(new TariffSelectionRepositoryFactory(
                    this.tariffSelectionDao, this.deviceIdentityProvider, this.tariffJobSchedulerProvider,
                    this.tariffContextProvider));
            this.travelReadinessApiCache = ScopedProvider.of(new TravelReadinessApiCacheFactory(
                    this.dataSourceSupplier, this.sdkConfigSupplier, this.apiServiceBuilderProvider));
            this.renewalSchedulerProvider = ReusableProvider.of(new TravelReadinessRenewalSchedulerFactory(
                    this.workManagerFactory, this.timeSourceSupplier, this.configurationRepositoryProvider,
                    this.sharedPreferencesProvider));
            this.verifySchedulerProvider = ReusableProvider.of(new TravelReadinessVerifySchedulerFactory(
                    this.workManagerFactory, this.configurationRepositoryProvider));
            this.travelReadinessDao = new TravelReadinessDaoFactory(this.xiXoDatabaseProvider);
            this.schedulerBundleProvider = ScopedProvider.of(InstanceProvider5.Holder.INSTANCE);
            this.travelReadinessRepositoryProvider = ReusableProvider.of(new TravelReadinessRepositoryFactory(
                    this.travelReadinessDao, this.dataSourceSupplier, this.timeSourceSupplier,
                    this.schedulerBundleProvider));
            this.tariffSelectionPresenterFactory = new TariffSelectionPresenterFactory(this.sdkConfigSupplier,
                    this.tariffContextProvider, this.timeSourceSupplier);
            this.exceptionUtilProvider = ReusableProvider.of(new ExceptionUtilFactory(this.jsonProvider));
            this.travelReadinessServiceFactory = new TravelReadinessServiceImplFactory(this.timeSourceSupplier,
                    this.tariffSelectionRepositoryProvider, this.travelReadinessApiCache, this.renewalSchedulerProvider,
                    this.verifySchedulerProvider, this.travelReadinessRepositoryProvider,
                    this.tariffSelectionPresenterFactory, this.configurationRepositoryProvider, this.jsonProvider,
                    this.persistingEventLoggerProvider, this.ioDispatcherProvider, this.exceptionUtilProvider,
                    this.sharedPreferencesProvider);
            this.xiXoBackendApiCache = ScopedProvider.of(new XiXoBackendApiCacheFactory(
                    this.dataSourceSupplier, this.sdkConfigSupplier, this.apiServiceBuilderProvider));
            this.activityRecordDao = new ActivityRecordDaoFactory(this.xiXoDatabaseProvider);
            this.activityRecordRepositoryProvider = ScopedProvider.of(new ActivityRecordRepositoryFactory(
                    this.activityRecordDao));
            this.activityUploadStateProvider = ScopedProvider.of(new ActivityUploadStateFactory(
                    this.sharedPreferencesProvider));
            this.activityRecordUploader = new ActivityRecordUploader(this.xiXoBackendApiCache,
                    this.activityRecordRepositoryProvider, this.activityUploadStateProvider);
            this.beaconEventDao = new BeaconEventDaoFactory(this.xiXoDatabaseProvider);
            this.beaconEventRepositoryProvider = ScopedProvider.of(new BeaconEventRepositoryFactory(this.beaconEventDao));
            this.beaconEventUploader = new BeaconEventUploader(this.xiXoBackendApiCache,
                    this.beaconEventRepositoryProvider, this.timeSourceSupplier);
            this.scanEventDao = new ScanEventDaoFactory(this.xiXoDatabaseProvider);
            // Empty until the JourneyControllerFactory delegate is set near the end. The
            // controller needs the operating state watchdog, which needs the operating state
            // monitor and through it the state context. The trip states in that context reach this
            // scan event repository through the upload service and its uploaders. Without the
            // holder that loop could not be built in one pass. The check-in monitor, both trip
            // states and the activity transition repository also receive this holder.
            this.journeyControllerHolder = new DelegatingProvider<>();
            this.scanEventRepositoryProvider = ScopedProvider.of(new ScanEventRepositoryFactory(
                    this.scanEventDao, this.journeyControllerHolder));
            this.scanEventUploader = new ScanEventUploader(this.xiXoBackendApiCache, this.scanEventRepositoryProvider,
                    this.configurationRepositoryProvider);
            this.locationRecordDao = new LocationRecordDaoFactory(this.xiXoDatabaseProvider);
            this.locationRecordRepositoryProvider = ScopedProvider.of(new LocationRecordRepositoryFactory(
                    this.locationRecordDao));
            // Holder for the activity transition repository. Its delegate needs
            // journeyControllerHolder, so it is set right after that holder's delegate. The
            // journey uploader, ActivityTransitionDataCleaner, SensorDataCollector and the
            // repository set passed to the data reset service all receive this holder instead of
            // the repository.
            this.activityTransitionRepositoryHolder = new DelegatingProvider<>();
            this.sessionScopeProvider = ScopedProvider.of(SessionScopeFactory.getInstance());
            this.sessionDao = new SessionDaoFactory(this.xiXoDatabaseProvider);
            this.sessionRepository = new SessionRepository(this.sessionScopeProvider, this.sessionDao);
            this.journeyPayloadEncoder = new JourneyPayloadEncoder(this.jsonProvider);
            this.journeyUploader = new JourneyUploader(this.xiXoBackendApiCache, this.locationRecordRepositoryProvider,
                    this.activityTransitionRepositoryHolder, this.journeyEventStoreProvider, this.sessionRepository,
                    this.journeyRepository, this.journeyPayloadEncoder);
            // The first argument equals the number of entries added below, here four. The list is
            // raw, so the compiler does not check what is added. A wrong element type goes
            // unnoticed here and only fails where the set is consumed. If an uploader is added or
            // removed, update the count with the list.
            ProviderSet.Builder uploaderSetBuilder = ProviderSet.builder(4, 0);
            List uploaders = uploaderSetBuilder.providers;
            uploaders.add(this.activityRecordUploader);
            uploaders.add(this.beaconEventUploader);
            uploaders.add(this.scanEventUploader);
            uploaders.add(this.journeyUploader);
            this.dataUploaders = uploaderSetBuilder.build();
            this.xiXoUploadSchedulerProvider = ReusableProvider.of(new XiXoUploadSchedulerFactory(this.workManagerFactory));
            this.connectivityObserverFactory = new ConnectivityObserverFactory(this.contextSupplier);
            this.syncStateServiceProvider = ScopedProvider.of(new SyncStateServiceFactory(this.timeSourceSupplier,
                    this.sharedPreferencesProvider, this.persistingEventLoggerProvider, this.connectivityObserverFactory));
            // Holder for the data reset handler, used by the upload service, CheckInFailureHandler
            // and the log upload service. Its delegate is a DataResetHandlerFactory over
            // dataResetServiceHolder, so it is set after that holder. Unlike the other holders,
            // that delegate is not wrapped in ScopedProvider.
            this.dataResetHandlerHolder = new DelegatingProvider<>();
            this.xiXoUploadServiceProvider = ScopedProvider.of(new XiXoUploadServiceFactory(this.dataUploaders,
                    this.dataSourceSupplier, this.deviceIdentityProvider, this.xiXoUploadSchedulerProvider,
                    this.configurationRepositoryProvider, this.syncStateServiceProvider, this.dataResetHandlerHolder,
                    this.persistingEventLoggerProvider, this.ioDispatcherProvider));
            this.gmsLocationServiceProvider = ScopedProvider.of(new GmsLocationServiceFactory(
                    this.contextSupplier, this.coroutineScopeProvider, this.persistingEventLoggerProvider));
            this.checkInServiceProvider = ScopedProvider.of(new CheckInServiceFactory(this.contextSupplier,
                    this.timeSourceSupplier, this.deviceClockProvider, this.xiXoUploadServiceProvider,
                    this.locationRecordRepositoryProvider, this.checkInRecordRepository, this.gmsLocationServiceProvider,
                    this.dataSourceSupplier, this.persistingEventLoggerProvider, this.sdkConfigSupplier,
                    this.schedulerBundleProvider, this.sharedPreferencesProvider));
            this.workScheduleInitializer = new WorkScheduleInitializer(this.workManagerFactory,
                    this.coroutineScopeProvider, this.dataSourceSupplier);
            this.appVersionProviderFactory = new AppVersionProviderFactory(this.contextSupplier);
            this.activityTransitionDataCleaner = new ActivityTransitionDataCleaner(this.activityTransitionRepositoryHolder);
            this.activityRecordDataCleaner = new ActivityRecordDataCleaner(this.activityRecordRepositoryProvider);
            this.logEntryDataCleaner = new LogEntryDataCleaner(this.logEntryRepositoryProvider);
            this.locationRecordDataCleaner = new LocationRecordDataCleaner(this.locationRecordRepositoryProvider);
            this.beaconEventDataCleaner = new BeaconEventDataCleaner(this.beaconEventRepositoryProvider);
            this.scanEventDataCleaner = new ScanEventDataCleaner(this.scanEventRepositoryProvider);
            // Travel readiness, check-in and tariff selection data are cleaned through their DAO
            // factories directly. The other six cleaners go through repository providers or
            // holders.
            this.travelReadinessDataCleaner = new TravelReadinessDataCleaner(this.travelReadinessDao);
            this.checkInDataCleaner = new CheckInDataCleaner(this.checkInDao);
            this.tariffSelectionDataCleaner = new TariffSelectionDataCleaner(this.tariffSelectionDao);
            this.configurationUpdateSchedulerProvider = ReusableProvider.of(new ConfigurationUpdateSchedulerFactory(
                    this.workManagerFactory, this.configurationRepositoryProvider));
            this.fieldDeviceUpdateSchedulerProvider = ReusableProvider.of(new FieldDeviceUpdateSchedulerFactory(
                    this.workManagerFactory));
            Supplier2 contextForMigrations = this.contextSupplier;
            DependencyProvider<SharedPreferences> preferences;
            // Every migration uses the same SharedPreferences provider as the rest of the
            // component. The assignments inside the argument list only alias that provider as
            // preferences and migrationPreferences. DataResetMigration gets the nine data cleaners
            // plus the configuration and field device update schedulers.
            this.dataResetMigration = new DataResetMigration(contextForMigrations, this.activityTransitionDataCleaner,
                    this.activityRecordDataCleaner, this.logEntryDataCleaner, this.locationRecordDataCleaner,
                    this.beaconEventDataCleaner, this.scanEventDataCleaner, this.travelReadinessDataCleaner,
                    this.checkInDataCleaner, this.tariffSelectionDataCleaner, this.configurationUpdateSchedulerProvider,
                    this.fieldDeviceUpdateSchedulerProvider, preferences = this.sharedPreferencesProvider);
            DependencyProvider<SharedPreferences> migrationPreferences;
            this.preferenceKeysMigration = new PreferenceKeysMigration(migrationPreferences = preferences);
            this.contextPreferencesMigration = new ContextPreferencesMigration(contextForMigrations, migrationPreferences);
            this.contextFilesMigration = new ContextFilesMigration(contextForMigrations);
            this.preferenceValuesMigration = new PreferenceValuesMigration(migrationPreferences);
            this.preferenceCleanupMigration = new PreferenceCleanupMigration(migrationPreferences);
            this.preferenceFlagsMigration = new PreferenceFlagsMigration(migrationPreferences);
            this.preferenceDefaultsMigration = new PreferenceDefaultsMigration(migrationPreferences);
            // Eight migrations follow, matching the first argument. They are added in this
            // sequence, starting with DataResetMigration. If a migration is added or removed,
            // update the count with the list.
            ProviderSet.Builder migrationSetBuilder = ProviderSet.builder(8, 0);
            List migrations = migrationSetBuilder.providers;
            migrations.add(this.dataResetMigration);
            migrations.add(this.preferenceKeysMigration);
            migrations.add(this.contextPreferencesMigration);
            migrations.add(this.contextFilesMigration);
            migrations.add(this.preferenceValuesMigration);
            migrations.add(this.preferenceCleanupMigration);
            migrations.add(this.preferenceFlagsMigration);
            migrations.add(this.preferenceDefaultsMigration);
            ProviderSet migrationSet = migrationSetBuilder.build();
            // The runner gets the same preferences provider and the eight-entry migration set
            // built above, plus the app version factory.
            this.migrationRunnerProvider = ScopedProvider.of(new MigrationRunnerFactory(this.sharedPreferencesProvider,
                    this.appVersionProviderFactory, migrationSet));
            this.bestPriceApiCache = ScopedProvider.of(new BestPriceApiCacheFactory(this.apiServiceBuilderProvider,
                    this.sdkConfigSupplier, this.dataSourceSupplier));
            this.bestPriceDatabaseProvider = ScopedProvider.of(new BestPriceDatabaseFactory(this.contextSupplier));
            BestPriceDaoFactory bestPriceDao = new BestPriceDaoFactory(this.bestPriceDatabaseProvider);
            this.bestPriceRepository = new BestPriceRepository(bestPriceDao, this.timeSourceSupplier);
            BestPriceCalculatorFactory bestPriceCalculator = BestPriceCalculatorFactory.getInstance();
            this.bestPriceServiceProvider = ScopedProvider.of(new BestPriceServiceFactory(bestPriceCalculator,
                    this.bestPriceApiCache, this.bestPriceRepository, this.dataSourceSupplier, this.tariffContextProvider,
                    this.timeSourceSupplier, this.persistingEventLoggerProvider, this.ioDispatcherProvider,
                    this.exceptionUtilProvider));
            this.initializingStateFactory = new InitializingStateFactory(this.travelReadinessServiceFactory,
                    this.checkInServiceProvider, this.checkInSynchronizerFactory, this.dataSourceSupplier,
                    this.workScheduleInitializer, this.schedulerBundleProvider, this.persistingEventLoggerProvider,
                    this.timeSourceSupplier, this.stateContextHolder, this.migrationRunnerProvider,
                    this.bestPriceServiceProvider, this.gmsLocationServiceProvider, this.configurationRepositoryProvider,
                    this.defaultDispatcherProvider);
            this.initializingStateSupplier = Supplier2.of(new InitializingStateAssistedFactory(this.initializingStateFactory));
            this.stopAreaUpdateSchedulerProvider = ReusableProvider.of(new StopAreaUpdateSchedulerFactory(
                    this.workManagerFactory));
            // Three update schedulers, matching the first argument. The same set object goes to
            // both DeactivatedStateFactory and StandbyStateFactory.
            ProviderSet.Builder schedulerSetBuilder = ProviderSet.builder(3, 0);
            List schedulers = schedulerSetBuilder.providers;
            schedulers.add(this.fieldDeviceUpdateSchedulerProvider);
            schedulers.add(this.configurationUpdateSchedulerProvider);
            schedulers.add(this.stopAreaUpdateSchedulerProvider);
            this.workSchedulers = schedulerSetBuilder.build();
            this.deactivatedStateFactory = new DeactivatedStateFactory(this.workSchedulers, this.stateContextHolder);
            this.fieldDeviceApiCache = ScopedProvider.of(new FieldDeviceApiCacheFactory(this.dataSourceSupplier,
                    this.sdkConfigSupplier, this.apiServiceBuilderProvider));
            this.fieldDeviceUpdaterProvider = ReusableProvider.of(new FieldDeviceUpdaterFactory(this.fieldDeviceApiCache,
                    this.fieldDeviceRepositoryProvider, this.sharedPreferencesProvider, this.exceptionUtilProvider,
                    this.defaultDispatcherProvider, this.ioDispatcherProvider));
            this.stopAreaApiCache = ScopedProvider.of(new StopAreaApiCacheFactory(this.dataSourceSupplier,
                    this.sdkConfigSupplier, this.apiServiceBuilderProvider));
            this.stopAreaDao = new StopAreaDaoFactory(this.xiXoDatabaseProvider);
            this.stopAreaGeometryDao = new StopAreaGeometryDaoFactory(this.xiXoDatabaseProvider);
            this.stopAreaGeometryStoreProvider = ScopedProvider.of(new StopAreaGeometryStoreFactory(
                    this.stopAreaGeometryDao, this.jsonProvider));
            this.stopAreaRepositoryProvider = ScopedProvider.of(new StopAreaRepositoryFactory(this.stopAreaDao,
                    this.stopAreaGeometryStoreProvider, this.sharedPreferencesProvider, this.coroutineScopeProvider,
                    this.ioDispatcherProvider, this.persistingEventLoggerProvider));
            this.stopAreaUpdaterProvider = ReusableProvider.of(new StopAreaUpdaterFactory(this.stopAreaApiCache,
                    this.stopAreaRepositoryProvider, this.sharedPreferencesProvider, this.persistingEventLoggerProvider,
                    this.exceptionUtilProvider, this.ioDispatcherProvider, this.jsonProvider));
            this.activityRecognitionSettingsStoreProvider = ScopedProvider.of(new ActivityRecognitionSettingsStoreFactory(
                    this.contextSupplier, this.jsonProvider));
            this.activityRecognitionSettingsRepositoryProvider = ScopedProvider.of(
                    new ActivityRecognitionSettingsRepositoryFactory(this.activityRecognitionSettingsStoreProvider));
            this.activityRecognitionControllerProvider = ScopedProvider.of(new ActivityRecognitionControllerFactory(
                    this.coroutineScopeProvider, this.defaultDispatcherProvider, this.clientConfigCache,
                    this.activityRecognitionSettingsRepositoryProvider, this.configurationRepositoryProvider,
                    this.eventChannelsProvider, this.gmsLocationServiceProvider, this.persistingEventLoggerProvider,
                    this.deviceClockProvider, this.timeSourceSupplier));
            this.activatingStateFactory = new ActivatingStateFactory(this.contextSupplier, this.timeSourceSupplier,
                    this.fieldDeviceUpdaterProvider, this.stopAreaUpdaterProvider,
                    this.activityRecognitionControllerProvider, this.travelReadinessServiceFactory,
                    this.travelReadinessRepositoryProvider, this.schedulerBundleProvider, this.stateContextHolder,
                    this.persistingEventLoggerProvider, this.configurationRepositoryProvider, this.sdkConfigSupplier);
            this.activatingStateSupplier = Supplier2.of(new ActivatingStateAssistedFactory(this.activatingStateFactory));
            // Holder for the log upload service, which DeactivatingStateFactory needs here. The
            // delegate is assigned near the end, after the data reset handler it depends on.
            // getLogUploadService and the XiXo upload worker read through this holder and cast the
            // result.
            this.logUploadServiceHolder = new DelegatingProvider<>();
            this.deactivatingStateFactory = new DeactivatingStateFactory(this.travelReadinessServiceFactory,
                    this.xiXoUploadServiceProvider, this.logUploadServiceHolder, this.schedulerBundleProvider,
                    this.stateContextHolder, this.persistingEventLoggerProvider);
            this.deactivatingStateSupplier = Supplier2.of(new DeactivatingStateAssistedFactory(this.deactivatingStateFactory));
            this.inactivityDeactivationSchedulerProvider = ReusableProvider.of(new InactivityDeactivationSchedulerFactory(
                    this.workManagerFactory, this.configurationRepositoryProvider));
            this.standbyStateFactory = new StandbyStateFactory(this.travelReadinessServiceFactory,
                    this.schedulerBundleProvider, this.persistingEventLoggerProvider, this.stateContextHolder,
                    this.inactivityDeactivationSchedulerProvider, this.xiXoUploadServiceProvider, this.workSchedulers);
            // Holder for the operating state monitor. CheckInPendingStateFactory needs the monitor
            // here, but the monitor's inputs, PowerManager monitoring and CheckInStateObserver,
            // need the state context, and the context needs this pending state. The delegate is
            // set only once all fourteen monitoring inputs exist. The watchdog, ServiceFacade and
            // ForegroundKeepAliveService also read the monitor through this holder.
            this.operatingStateMonitorHolder = new DelegatingProvider<>();
            this.checkInPendingStateFactory = new CheckInPendingStateFactory(this.operatingStateMonitorHolder,
                    this.checkInServiceProvider, this.travelReadinessServiceFactory, this.schedulerBundleProvider,
                    this.timeSourceSupplier, this.stateContextHolder, this.persistingEventLoggerProvider,
                    this.configurationRepositoryProvider);
            this.checkInPendingStateSupplier = Supplier2.of(new CheckInPendingStateAssistedFactory(
                    this.checkInPendingStateFactory));
            this.gmsActivityServiceProvider = ScopedProvider.of(new GmsActivityServiceFactory(this.contextSupplier,
                    this.coroutineScopeProvider, this.persistingEventLoggerProvider));
            this.activityTransitionFilterProvider = ReusableProvider.of(new ActivityTransitionFilterFactory(
                    this.timeSourceSupplier));
            this.activityRecordClockProvider = ReusableProvider.of(new ActivityRecordClockFactory(this.timeSourceSupplier));
            this.sensorManagerProvider = ScopedProvider.of(new SensorManagerFactory(this.contextSupplier));
            this.accelerometerSourceFactory = new AccelerometerSourceFactory(this.sensorManagerProvider,
                    this.persistingEventLoggerProvider, this.coroutineScopeProvider);
            this.motionSettingsStoreProvider = ScopedProvider.of(new MotionSettingsStoreFactory(this.contextSupplier));
            this.motionSettingsRepositoryFactory = new MotionSettingsRepositoryFactory(this.motionSettingsStoreProvider,
                    this.timeSourceSupplier, this.ioDispatcherProvider);
            this.motionDetectorFactory = new MotionDetectorFactory(this.coroutineScopeProvider,
                    this.accelerometerSourceFactory, this.motionSettingsRepositoryFactory);
            this.motionClassifierProvider = ReusableProvider.of(new MotionClassifierFactory(this.timeSourceSupplier));
            // Shared by SensorDataCollector and BleScanController, which get the same provider
            // object.
            this.beaconEventSinkProvider = ScopedProvider.of(BeaconEventSinkFactory.getInstance());
            // The same provider object is handed to SensorDataCollector, BleScanController,
            // BeaconScanProcessor and StopAreaDetector. Those four consumers therefore share one
            // scan event sink.
            this.scanEventSinkProvider = ScopedProvider.of(ScanEventSinkFactory.getInstance());
            this.sensorDataCollectorProvider = ScopedProvider.of(new SensorDataCollectorFactory(
                    this.coroutineScopeProvider, this.gmsActivityServiceProvider, this.activityTransitionFilterProvider,
                    this.activityTransitionRepositoryHolder, this.gmsLocationServiceProvider,
                    this.activityRecordClockProvider, this.activityRecordRepositoryProvider, this.motionDetectorFactory,
                    this.motionClassifierProvider, this.sessionRepository, this.beaconEventSinkProvider,
                    this.beaconEventRepositoryProvider, this.scanEventSinkProvider, this.scanEventRepositoryProvider,
                    this.persistingEventLoggerProvider, this.eventChannelsProvider));
            // A second scan event sink from its own factory, separate from scanEventSinkProvider.
            // Only BleScanController receives it, and it is passed as a separate argument after
            // the beacon sink. Swapping the two scan sink arguments changes which stream each
            // consumer sees.
            this.scanEventSinkProvider2 = ScopedProvider.of(SecondaryScanEventSinkFactory.getInstance());
            this.bleScanControllerProvider = ScopedProvider.of(new BleScanControllerFactory(this.bleScannerServiceProvider,
                    this.deviceClockProvider, this.persistingEventLoggerProvider, this.scanEventSinkProvider,
                    this.beaconEventSinkProvider, this.scanEventSinkProvider2, this.bleScanErrorValueSinkProvider,
                    this.schedulerBundleProvider, this.sdkConfigSupplier, this.sharedPreferencesProvider,
                    this.configurationRepositoryProvider));
            SignalSmoothingFactory signalSmoothing = SignalSmoothingFactory.getInstance();
            ProximityFilterFactory proximityFilter = ProximityFilterFactory.getInstance();
            this.beaconScanProcessorProvider = ScopedProvider.of(new BeaconScanProcessorFactory(this.scanEventSinkProvider,
                    this.eventChannelsProvider, this.configurationRepositoryProvider, this.schedulerBundleProvider,
                    this.persistingEventLoggerProvider, this.deviceClockProvider, signalSmoothing, proximityFilter,
                    this.fieldDeviceRepositoryProvider, this.sdkConfigSupplier));
            this.checkInMonitorProvider = ScopedProvider.of(new CheckInMonitorFactory(this.coroutineScopeProvider,
                    this.eventChannelsProvider, this.fieldDeviceRepositoryProvider, this.timeSourceSupplier,
                    this.deviceClockProvider, this.configurationRepositoryProvider, this.journeyControllerHolder,
                    this.checkInRecordRepository));
            this.stopAreaDetectorProvider = ScopedProvider.of(new StopAreaDetectorFactory(this.journeyEventStoreProvider,
                    this.stopAreaRepositoryProvider, this.eventChannelsProvider, this.scanEventSinkProvider,
                    this.fieldDeviceRepositoryProvider, this.configurationRepositoryProvider, this.timeSourceSupplier,
                    this.persistingEventLoggerProvider, this.schedulerBundleProvider));
            // Holder for the data reset service, passed to both trip states. Its delegate needs
            // the journey classifier and a repository set that includes the activity transition
            // repository, and both exist only further down. It must be filled before
            // dataResetHandlerHolder, whose delegate wraps this holder.
            this.dataResetServiceHolder = new DelegatingProvider<>();
            this.tripActiveStateFactory = new TripActiveStateFactory(this.journeyControllerHolder,
                    this.sensorDataCollectorProvider, this.bleScanControllerProvider, this.beaconScanProcessorProvider,
                    this.xiXoUploadServiceProvider, this.activityRecognitionControllerProvider,
                    this.checkInMonitorProvider, this.stateContextHolder, this.persistingEventLoggerProvider,
                    this.stopAreaDetectorProvider, this.dataResetServiceHolder, this.schedulerBundleProvider,
                    this.checkInRecordRepository, this.defaultDispatcherProvider, this.ioDispatcherProvider);
            this.tripActiveStateSupplier = Supplier2.of(new TripActiveStateAssistedFactory(this.tripActiveStateFactory));
            this.foregroundNotificationFactory = new ForegroundNotificationFactory(this.contextSupplier,
                    this.defaultDispatcherProvider);
            this.keepAliveStateTrackerProvider = ScopedProvider.of(new KeepAliveStateTrackerFactory(
                    this.coroutineScopeProvider, this.gmsLocationServiceProvider, this.foregroundNotificationFactory,
                    this.persistingEventLoggerProvider));
            this.idleStateFactory = new IdleStateFactory(this.activityRecordRepositoryProvider, this.stateContextHolder,
                    this.checkInServiceProvider, this.travelReadinessServiceFactory, this.checkInMonitorProvider,
                    this.schedulerBundleProvider, this.contextSupplier, this.persistingEventLoggerProvider,
                    this.checkInRecordRepository, this.keepAliveStateTrackerProvider);
            this.idleStateSupplier = Supplier2.of(new IdleStateAssistedFactory(this.idleStateFactory));
            this.checkInFailureHandler = new CheckInFailureHandler(this.activityRecordRepositoryProvider,
                    this.dataResetHandlerHolder, this.checkInRecordRepository, this.gmsLocationServiceProvider,
                    this.persistingEventLoggerProvider, this.configurationRepositoryProvider,
                    this.defaultDispatcherProvider);
            this.checkInFailedStateFactory = new CheckInFailedStateFactory(this.checkInServiceProvider,
                    this.schedulerBundleProvider, this.stateContextHolder, this.checkInFailureHandler,
                    this.persistingEventLoggerProvider);
            this.checkInFailedStateSupplier = Supplier2.of(new CheckInFailedStateAssistedFactory(
                    this.checkInFailedStateFactory));
            this.tripEndingStateFactory = new TripEndingStateFactory(this.journeyControllerHolder,
                    this.sensorDataCollectorProvider, this.bleScanControllerProvider, this.beaconScanProcessorProvider,
                    this.xiXoUploadServiceProvider, this.activityRecognitionControllerProvider,
                    this.checkInMonitorProvider, this.stateContextHolder, this.persistingEventLoggerProvider,
                    this.stopAreaDetectorProvider, this.schedulerBundleProvider, this.dataResetServiceHolder,
                    this.checkInServiceProvider, this.defaultDispatcherProvider);
            this.tripEndingStateSupplier = Supplier2.of(new TripEndingStateAssistedFactory(this.tripEndingStateFactory));
            // Takes the initial, deactivated and standby states as plain factories. The other
            // eight states come through Supplier2-wrapped assisted factories. This is the last
            // piece the state context factory needs, so the stateContextHolder delegate can be set
            // directly after it. The constructor argument order has to match CheckOutStateFactory
            // exactly.
            this.checkOutStateFactory = new CheckOutStateFactory(this.initialStateFactory, this.initializingStateSupplier,
                    this.deactivatedStateFactory, this.activatingStateSupplier, this.deactivatingStateSupplier,
                    this.standbyStateFactory, this.checkInPendingStateSupplier, this.tripActiveStateSupplier,
                    this.idleStateSupplier, this.checkInFailedStateSupplier, this.tripEndingStateSupplier);
            // The state context depends on states that in turn depend on the state context.
            DelegatingProvider.setDelegate(this.stateContextHolder, ScopedProvider.of(new CheckOutStateContextFactory(
                    this.checkOutStateFactory, this.sharedPreferencesProvider, this.schedulerBundleProvider,
                    this.persistingEventLoggerProvider, this.checkInFailureHandler)));
            // Gets the state context holder, whose delegate was set on the statement just before.
            this.powerManagerMonitoringProvider = ScopedProvider.of(new ServiceFactory2(this.powerStateMonitorProvider,
                    this.timeSourceSupplier, this.configurationRepositoryProvider, this.stateContextHolder));
            this.batteryOptimizationMonitorProvider = ScopedProvider.of(new AlertStoreFactory(
                    this.powerStateMonitorProvider, this.timeSourceSupplier));
            this.powerSaveModeMonitorProvider = ScopedProvider.of(new DependentProviderFactory(
                    this.powerStateMonitorProvider, this.timeSourceSupplier));
            this.offlineTimeMonitoringProvider = ScopedProvider.of(new ServiceFactory15(this.syncStateServiceProvider,
                    this.configurationRepositoryProvider, this.timeSourceSupplier));
            this.checkInStateObserver = new CheckInStateObserver(this.stateContextHolder,
                    this.activityRecognitionControllerProvider, this.timeSourceSupplier,
                    this.configurationRepositoryProvider);
            this.keepAliveMonitoringFactory = new KeepAliveMonitoringFactory(this.keepAliveStateTrackerProvider,
                    this.timeSourceSupplier);
            // Set only after every monitoring input below exists, including CheckInStateObserver
            // and KeepAliveMonitoringFactory. CheckInPendingStateFactory and the watchdog already
            // hold this holder rather than the monitor.
            DelegatingProvider.setDelegate(this.operatingStateMonitorHolder, ScopedProvider.of(
                    new OperatingStateMonitorFactory(this.coroutineScopeProvider, this.defaultDispatcherProvider,
                            this.persistingEventLoggerProvider, this.bluetoothAdapterMonitoringProvider,
                            this.permissionMonitoringProvider, this.locationProviderMonitorProvider,
                            this.bleScanErrorMonitoringProvider, this.mockLocationMonitoringProvider,
                            this.powerManagerMonitoringProvider, this.batteryOptimizationMonitorProvider,
                            this.powerSaveModeMonitorProvider, this.offlineTimeMonitoringProvider,
                            this.checkInStateObserver, this.keepAliveMonitoringFactory, this.sdkConfigSupplier)));
            WatchdogIntervalFactory watchdogInterval = WatchdogIntervalFactory.getInstance();
            this.operatingStateWatchdogProvider = ScopedProvider.of(new OperatingStateWatchdogFactory(
                    this.coroutineScopeProvider, watchdogInterval, this.operatingStateMonitorHolder,
                    this.timeSourceSupplier, this.deviceClockProvider, this.configurationRepositoryProvider,
                    this.persistingEventLoggerProvider));
            this.journeyValidatorProvider = ScopedProvider.of(new JourneyValidatorFactory(this.journeyRepository,
                    this.timeSourceSupplier, this.persistingEventLoggerProvider));
            this.journeyClockFactory = new JourneyClockFactory(this.timeSourceSupplier, this.deviceClockProvider);
            this.activityTransitionTrackerProvider = ReusableProvider.of(new ActivityTransitionTrackerFactory(
                    this.activityTransitionDao, this.timeSourceSupplier));
            this.scanEventPrunerProvider = ReusableProvider.of(new ScanEventPrunerFactory(this.scanEventDao,
                    this.timeSourceSupplier));
            this.activityRecordPrunerFactory = new ActivityRecordPrunerFactory(this.activityRecordDao,
                    this.timeSourceSupplier);
            this.journeySettingsFactory = new JourneySettingsFactory(this.sharedPreferencesProvider, this.jsonProvider);
            this.journeySettingsReaderFactory = new JourneySettingsReaderFactory(this.journeySettingsFactory);
            this.journeyEvaluatorFactory = new JourneyEvaluatorFactory(this.coroutineScopeProvider,
                    this.journeyValidatorProvider, this.journeyClockFactory, this.activityTransitionTrackerProvider,
                    this.scanEventPrunerProvider, this.activityRecordPrunerFactory, this.journeySettingsReaderFactory,
                    this.journeyRecorder);
            this.journeyAnalyzerProvider = ScopedProvider.of(new JourneyAnalyzerFactory(this.journeyEvaluatorFactory,
                    this.journeyValidatorProvider, this.journeyRepository, this.configurationRepositoryProvider));
            this.tariffRuleProvider = ScopedProvider.of(new TariffRuleProviderFactory(
                    this.configurationRepositoryProvider));
            this.distanceCalculatorProvider = ScopedProvider.of(DistanceCalculatorFactory.getInstance());
            DependencyProvider<ConfigurationRepositoryImpl> configurationRepository = this.configurationRepositoryProvider;
            this.journeyClassifierFactory = new JourneyClassifierFactory(configurationRepository,
                    this.journeyAnalyzerProvider, this.tariffRuleProvider, this.distanceCalculatorProvider);
            this.algorithmicBeOutTrackerProvider = ScopedProvider.of(new AlgorithmicBeOutTrackerFactory(
                    this.coroutineScopeProvider, configurationRepository, this.timeSourceSupplier,
                    this.deviceClockProvider, this.sharedPreferencesProvider, this.journeyClassifierFactory,
                    this.persistingEventLoggerProvider));
            DelegatingProvider.setDelegate(this.journeyControllerHolder, ScopedProvider.of(new JourneyControllerFactory(
                    this.journeyTimeoutFactory, this.checkInSynchronizerFactory, this.configurationRepositoryProvider,
                    this.operatingStateWatchdogProvider, this.activityRecognitionControllerProvider,
                    this.algorithmicBeOutTrackerProvider, this.journeyClassifierFactory)));
            // Depends on journeyControllerHolder, whose delegate is set on the statement just
            // above. Keep the two in this order.
            DelegatingProvider.setDelegate(this.activityTransitionRepositoryHolder, ScopedProvider.of(
                    new ActivityTransitionRepositoryFactory(this.activityTransitionDao, this.journeyControllerHolder)));
            // Seven repositories, matching the first argument. This set is the only repository
            // collection passed to DataResetServiceFactory, so a new repository reaches that
            // service this way only if it is added here. It includes the activity transition
            // holder, whose delegate has to be set before this point.
            ProviderSet.Builder repositorySetBuilder = ProviderSet.builder(7, 0);
            List repositories = repositorySetBuilder.providers;
            repositories.add(this.logEntryRepositoryProvider);
            repositories.add(this.activityTransitionRepositoryHolder);
            repositories.add(this.activityRecordRepositoryProvider);
            repositories.add(this.beaconEventRepositoryProvider);
            repositories.add(this.scanEventRepositoryProvider);
            repositories.add(this.journeyEventStoreProvider);
            repositories.add(this.sessionRepository);
            ProviderSet repositorySet = repositorySetBuilder.build();
            DelegatingProvider.setDelegate(this.dataResetServiceHolder, ScopedProvider.of(new DataResetServiceFactory(
                    this.timeSourceSupplier, this.journeyRecorder, this.checkInRecordRepository,
                    this.configurationRepositoryProvider, loggerProvider, this.dataSourceSupplier, repositorySet,
                    this.persistingEventLoggerProvider, this.journeyClassifierFactory)));
            // Wraps dataResetServiceHolder, which was filled just above. The upload service,
            // CheckInFailureHandler and the log upload service received this holder long before
            // this point.
            DelegatingProvider.setDelegate(this.dataResetHandlerHolder, new DataResetHandlerFactory(
                    this.dataResetServiceHolder));
            DelegatingProvider.setDelegate(this.logUploadServiceHolder, ScopedProvider.of(new LogUploadServiceFactory(
                    this.coroutineScopeProvider, this.sensorLogApiCache, this.dataSourceSupplier,
                    this.logEntryRepositoryProvider, this.deviceIdentityProvider, this.valueSinkProvider,
                    this.ioDispatcherProvider, this.configurationRepositoryProvider, this.dataResetHandlerHolder,
                    this.persistingEventLoggerProvider)));
            this.nearbyStopsFinderProvider = ScopedProvider.of(new NearbyStopsFinderFactory(
                    this.gmsLocationServiceProvider, this.contextSupplier, this.stopAreaRepositoryProvider,
                    this.persistingEventLoggerProvider, this.configurationRepositoryProvider, this.timeSourceSupplier,
                    this.sdkConfigSupplier, this.defaultDispatcherProvider));
            this.sensorStatusReporterProvider = ScopedProvider.of(new SensorStatusReporterFactory(this.sdkConfigSupplier,
                    this.schedulerBundleProvider, this.fieldDeviceRepositoryProvider, this.bleScannerServiceProvider,
                    this.bluetoothAdapterMonitoringProvider, this.contextSupplier, this.gmsLocationServiceProvider,
                    this.deviceClockProvider, this.stopAreaRepositoryProvider, this.persistingEventLoggerProvider,
                    this.configurationRepositoryProvider));
            this.supportApiProvider = ScopedProvider.of(new SupportApiFactory(this.dataSourceSupplier,
                    this.sdkConfigSupplier, this.apiServiceBuilderProvider));
            this.supportServiceProvider = ScopedProvider.of(new SupportServiceFactory(this.contextSupplier,
                    this.supportApiProvider, this.deviceClockProvider));
            DeviceLogDaoFactory deviceLogDao = new DeviceLogDaoFactory(this.xiXoDatabaseProvider);
            DependencyProvider<CachedProvider<ClientConfigApi>> configApiCache = this.clientConfigCache;
            Supplier2 dataSourceForDiagnostics = this.dataSourceSupplier;
            DependencyProvider<JsonFormat> diagnosticsJson = this.jsonProvider;
            DependencyProvider<DispatcherHolder> diagnosticsDispatcher = this.ioDispatcherProvider;
            Supplier2 diagnosticsTimeSource = this.timeSourceSupplier;
            Supplier2 diagnosticsSdkConfig = this.sdkConfigSupplier;
            Supplier2 diagnosticsContext;
            // The exporter and the uploader take identical arguments and share one
            // DeviceLogDaoFactory. diagnosticsContext is assigned inline. Neither is stored in a
            // field, so they are reachable only through the service facade.
            DiagnosticsExporterFactory diagnosticsExporter = new DiagnosticsExporterFactory(configApiCache,
                    dataSourceForDiagnostics, diagnosticsJson, diagnosticsDispatcher, diagnosticsTimeSource,
                    deviceLogDao, diagnosticsSdkConfig, diagnosticsContext = this.contextSupplier);
            DiagnosticsUploaderFactory diagnosticsUploader = new DiagnosticsUploaderFactory(configApiCache,
                    dataSourceForDiagnostics, diagnosticsJson, diagnosticsDispatcher, diagnosticsTimeSource,
                    deviceLogDao, diagnosticsSdkConfig, diagnosticsContext);
            this.serviceFacadeProvider = ScopedProvider.of(new ServiceFacadeFactory(this.stateContextHolder,
                    this.operatingStateMonitorHolder, this.checkInRecordRepository, this.travelReadinessServiceFactory,
                    this.schedulerBundleProvider, this.nearbyStopsFinderProvider, this.sensorStatusReporterProvider,
                    this.syncStateServiceProvider, this.beaconScanProcessorProvider,
                    this.activityRecognitionControllerProvider, this.algorithmicBeOutTrackerProvider,
                    this.configurationRepositoryProvider, this.persistingEventLoggerProvider,
                    this.batteryOptimizationMonitorProvider, this.operatingStateWatchdogProvider,
                    this.supportServiceProvider, diagnosticsExporter, diagnosticsUploader, this.coroutineScopeProvider));
            this.sdkStatusProvider = ScopedProvider.of(new SdkStatusProviderFactory(this.serviceFacadeProvider,
                    this.activityRecognitionSettingsRepositoryProvider, this.activityRecognitionControllerProvider,
                    this.stopAreaRepositoryProvider, this.stopAreaUpdaterProvider, this.fieldDeviceRepositoryProvider,
                    this.fieldDeviceUpdaterProvider, this.stateContextHolder, this.journeyRepository));
            this.tariffSelectionApiCache = ScopedProvider.of(new TariffSelectionApiCacheFactory(this.dataSourceSupplier,
                    this.sdkConfigSupplier, this.apiServiceBuilderProvider));
        }

        @Override
        public final void injectStartupBroadcastReceiver(StartupBroadcastReceiver receiver) {
            receiver.sharedPreferences = this.sharedPreferencesProvider.get();
            receiver.eventLogger = this.persistingEventLoggerProvider.get();
        }

        /**
         * The holder is raw, so the cast is needed. It fails with a ClassCastException if the
         * delegate yields anything but a LogUploadService.
         */
        @Override
        public final LogUploadService getLogUploadService() {
            return (LogUploadService) this.logUploadServiceHolder.get();
        }

        @Override
        public final BestPriceService getBestPriceService() {
            return this.bestPriceServiceProvider.get();
        }

        @Override
        public final void injectUpdateAllFieldDevicesWorker(UpdateAllFieldDevicesWorker worker) {
            worker.fieldDeviceUpdater = this.fieldDeviceUpdaterProvider.get();
            this.schedulerBundleProvider.get();
            worker.eventLogger = this.persistingEventLoggerProvider.get();
        }

        @Override
        public final void injectUpdateAllStopAreasWorker(UpdateAllStopAreasWorker worker) {
            worker.eventLogger = this.persistingEventLoggerProvider.get();
            worker.stopAreaUpdater = this.stopAreaUpdaterProvider.get();
        }

        @Override
        public final ServiceFacade getServiceFacade() {
            return this.serviceFacadeProvider.get();
        }

        @Override
        public final void injectUploadTariffSelectionWorker(UploadTariffSelectionWorker worker) {
            worker.tariffSelectionRepository = this.tariffSelectionRepositoryProvider.get();
            worker.tariffSelectionApi = this.tariffSelectionApiCache.get();
        }

        @Override
        public final void injectGmsActivityBroadcastReceiver(GmsActivityBroadcastReceiver receiver) {
            receiver.activityEventSink = this.gmsActivityServiceProvider.get();
        }

        /**
         * Gets its own travel readiness service from createTravelReadinessService. The state
         * context comes from the holder and is cast to CheckOutStateContext, so a delegate of any
         * other type fails here with a ClassCastException.
         */
        @Override
        public final void injectTravelReadinessVerifyWorker(TravelReadinessVerifyWorker worker) {
            worker.travelReadinessService = this.createTravelReadinessService();
            worker.eventLogger = this.persistingEventLoggerProvider.get();
            worker.xiXoStateContext = (CheckOutStateContext) this.stateContextHolder.get();
        }

        /**
         * Gets a separate travel readiness service from the verify worker's, and no state context.
         */
        @Override
        public final void injectTravelReadinessRenewalWorker(TravelReadinessRenewalWorker worker) {
            worker.travelReadinessService = this.createTravelReadinessService();
            worker.eventLogger = this.persistingEventLoggerProvider.get();
        }

        @Override
        public final void injectSyncStateOfflineThresholdWorker(SyncStateOfflineThresholdWorker worker) {
            worker.syncStateService = this.syncStateServiceProvider.get();
        }

        /**
         * The state context is cast from the raw holder. A delegate of any other type fails here
         * with a ClassCastException.
         */
        @Override
        public final void injectInactivityDeactivationWorker(InactivityDeactivationWorker worker) {
            worker.stateContext = (CheckOutStateContext) this.stateContextHolder.get();
            worker.eventLogger = this.persistingEventLoggerProvider.get();
        }

        @Override
        public final void injectUpdateConfigurationWorker(UpdateConfigurationWorker worker) {
            worker.configurationRepository = this.configurationRepositoryProvider.get();
            worker.eventLogger = this.persistingEventLoggerProvider.get();
        }

        /**
         * The state context and the operating state monitor both come from raw holders and are
         * cast. The notification customizer is the object passed to create(), not something taken
         * from a provider.
         */
        @Override
        public final void injectForegroundKeepAliveService(ForegroundKeepAliveService service) {
            service.stateContext = (CheckOutStateContext) this.stateContextHolder.get();
            service.operatingStateMonitor = (OperatingStateMonitor) this.operatingStateMonitorHolder.get();
            service.deviceClock = this.deviceClockProvider.get();
            service.eventLogger = this.persistingEventLoggerProvider.get();
            service.stateTracker = this.keepAliveStateTrackerProvider.get();
            service.appScope = this.coroutineScopeProvider.get();
            service.notificationCustomizer = this.notificationCustomizer;
        }

        /**
         * Reads the log upload service through the same holder and cast as getLogUploadService.
         */
        @Override
        public final void injectXiXoUploadWorker(XiXoUploadWorker worker) {
            worker.xiXoUploadService = this.xiXoUploadServiceProvider.get();
            worker.logUploadService = (LogUploadService) this.logUploadServiceHolder.get();
        }

        /**
         * Builds a new instance on every call, so the verify worker and the renewal worker each
         * get their own service. Both of them use this method rather than a cached provider. The
         * arguments mirror, in the same order, those given to TravelReadinessServiceImplFactory in
         * the constructor. Here the plain time provider and SDK configuration stand in for their
         * suppliers, and the presenter is built inline. If either argument list changes, change
         * the other one with it.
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

/*
 * A Dagger factory for XiXoServiceImpl that keeps nineteen providers, one for each constructor
 * argument. Each call to get asks every provider for a value and passes the values to newInstance.
 * newInstance calls the XiXoServiceImpl constructor directly. The factory keeps no built instance,
 * so whether callers share one facade depends on how the component scopes it. create is the static
 * way to build the factory from its providers.
 */
package app.core;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

/**
 * Builds the service facade, the SDK's public entry point over the state machine and its monitors.
 */
public final class ServiceFacadeFactory implements Factory<XiXoServiceImpl> {
    /**
     * The providers are stored without being resolved, so no dependency is asked for until get
     * runs. Creating the factory builds nothing but the factory itself.
     */
    private final Provider<CheckOutStateContext> stateContextProvider;
    private final Provider<OperatingStateMonitor> operationStateMonitoringServiceProvider;
    private final Provider<Repository> checkInInformationRepositoryProvider;
    private final Provider<TravelReadinessService> travelReadinessServiceProvider;
    /**
     * The field names come from the constructor parameters, not from the types. This provider
     * supplies a SchedulerBundle.
     */
    private final Provider<SchedulerBundle> rxSchedulersProvider;
    private final Provider<PublicTransportService> publicTransportServiceProvider;
    /**
     * Supplies an OfferRepository, which goes into the seventh constructor argument.
     */
    private final Provider<OfferRepository> nearbyStationScannerServiceProvider;
    /**
     * Supplies a StreamSource, which goes into the eighth constructor argument.
     */
    private final Provider<StreamSource> syncStateServiceProvider;
    private final Provider<BeaconLeftDetection> beaconLeftDetectionProvider;
    private final Provider<GeofenceService> geofenceServiceProvider;
    private final Provider<AssistedXOutService> assistedXOutServiceProvider;
    /**
     * Supplies a SyncController, which goes into the twelfth constructor argument.
     */
    private final Provider<SyncController> configurationRepositoryProvider;
    private final Provider<EventLogger> xiXoEventLoggerProvider;
    private final Provider<BatteryOptimizationMonitor> batteryOptimizationWhitelistMonitoringServiceProvider;
    private final Provider<OperatingStateContext> operatingStateBeOutContextProvider;
    /**
     * Supplies an AdapterCache, which goes into the sixteenth constructor argument.
     */
    private final Provider<AdapterCache> versionCheckServiceProvider;
    /**
     * This provider and the next one have the same DocumentLoader type, so only their position
     * tells them apart. This one fills the seventeenth argument and the next fills the eighteenth.
     * Swapping them would still compile but would wire each loader into the other's place.
     */
    private final Provider<DocumentLoader> xixoJourneyOptionsDocumentRepositoryProvider;
    private final Provider<DocumentLoader> bestpriceJourneyOptionsDocumentRepositoryProvider;
    /**
     * The coroutine scope is the last argument. Its provider decides whether facades built by
     * separate get calls share one scope.
     */
    private final Provider<CoroutineScope> scopeProvider;

    /**
     * The parameters are in the same order as those of newInstance and the XiXoServiceImpl
     * constructor. create passes them through unchanged.
     */
    public ServiceFacadeFactory(Provider<CheckOutStateContext> stateContextProvider, Provider<OperatingStateMonitor> operationStateMonitoringServiceProvider, Provider<Repository> checkInInformationRepositoryProvider, Provider<TravelReadinessService> travelReadinessServiceProvider, Provider<SchedulerBundle> rxSchedulersProvider, Provider<PublicTransportService> publicTransportServiceProvider, Provider<OfferRepository> nearbyStationScannerServiceProvider, Provider<StreamSource> syncStateServiceProvider, Provider<BeaconLeftDetection> beaconLeftDetectionProvider, Provider<GeofenceService> geofenceServiceProvider, Provider<AssistedXOutService> assistedXOutServiceProvider, Provider<SyncController> configurationRepositoryProvider, Provider<EventLogger> xiXoEventLoggerProvider, Provider<BatteryOptimizationMonitor> batteryOptimizationWhitelistMonitoringServiceProvider, Provider<OperatingStateContext> operatingStateBeOutContextProvider, Provider<AdapterCache> versionCheckServiceProvider, Provider<DocumentLoader> xixoJourneyOptionsDocumentRepositoryProvider, Provider<DocumentLoader> bestpriceJourneyOptionsDocumentRepositoryProvider, Provider<CoroutineScope> scopeProvider) {
        this.stateContextProvider = stateContextProvider;
        this.operationStateMonitoringServiceProvider = operationStateMonitoringServiceProvider;
        this.checkInInformationRepositoryProvider = checkInInformationRepositoryProvider;
        this.travelReadinessServiceProvider = travelReadinessServiceProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.publicTransportServiceProvider = publicTransportServiceProvider;
        this.nearbyStationScannerServiceProvider = nearbyStationScannerServiceProvider;
        this.syncStateServiceProvider = syncStateServiceProvider;
        this.beaconLeftDetectionProvider = beaconLeftDetectionProvider;
        this.geofenceServiceProvider = geofenceServiceProvider;
        this.assistedXOutServiceProvider = assistedXOutServiceProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.xiXoEventLoggerProvider = xiXoEventLoggerProvider;
        this.batteryOptimizationWhitelistMonitoringServiceProvider = batteryOptimizationWhitelistMonitoringServiceProvider;
        this.operatingStateBeOutContextProvider = operatingStateBeOutContextProvider;
        this.versionCheckServiceProvider = versionCheckServiceProvider;
        this.xixoJourneyOptionsDocumentRepositoryProvider = xixoJourneyOptionsDocumentRepositoryProvider;
        this.bestpriceJourneyOptionsDocumentRepositoryProvider = bestpriceJourneyOptionsDocumentRepositoryProvider;
        this.scopeProvider = scopeProvider;
    }

    /**
     * Each call resolves all nineteen providers again. It does not reuse values from an earlier
     * call.
     */
    @Override
    public XiXoServiceImpl get() {
        // Java evaluates the arguments left to right, so the providers are asked in field order.
        // If one of them throws, the providers after it are never called and no facade is
        // returned.
        return newInstance(stateContextProvider.get(), operationStateMonitoringServiceProvider.get(), checkInInformationRepositoryProvider.get(), travelReadinessServiceProvider.get(), rxSchedulersProvider.get(), publicTransportServiceProvider.get(), nearbyStationScannerServiceProvider.get(), syncStateServiceProvider.get(), beaconLeftDetectionProvider.get(), geofenceServiceProvider.get(), assistedXOutServiceProvider.get(), configurationRepositoryProvider.get(), xiXoEventLoggerProvider.get(), batteryOptimizationWhitelistMonitoringServiceProvider.get(), operatingStateBeOutContextProvider.get(), versionCheckServiceProvider.get(), xixoJourneyOptionsDocumentRepositoryProvider.get(), bestpriceJourneyOptionsDocumentRepositoryProvider.get(), scopeProvider.get());
    }

    /**
     * Only wraps the providers in a new factory and resolves none of them.
     */
    public static ServiceFacadeFactory create(Provider<CheckOutStateContext> stateContextProvider, Provider<OperatingStateMonitor> operationStateMonitoringServiceProvider, Provider<Repository> checkInInformationRepositoryProvider, Provider<TravelReadinessService> travelReadinessServiceProvider, Provider<SchedulerBundle> rxSchedulersProvider, Provider<PublicTransportService> publicTransportServiceProvider, Provider<OfferRepository> nearbyStationScannerServiceProvider, Provider<StreamSource> syncStateServiceProvider, Provider<BeaconLeftDetection> beaconLeftDetectionProvider, Provider<GeofenceService> geofenceServiceProvider, Provider<AssistedXOutService> assistedXOutServiceProvider, Provider<SyncController> configurationRepositoryProvider, Provider<EventLogger> xiXoEventLoggerProvider, Provider<BatteryOptimizationMonitor> batteryOptimizationWhitelistMonitoringServiceProvider, Provider<OperatingStateContext> operatingStateBeOutContextProvider, Provider<AdapterCache> versionCheckServiceProvider, Provider<DocumentLoader> xixoJourneyOptionsDocumentRepositoryProvider, Provider<DocumentLoader> bestpriceJourneyOptionsDocumentRepositoryProvider, Provider<CoroutineScope> scopeProvider) {
        return new ServiceFacadeFactory(stateContextProvider, operationStateMonitoringServiceProvider, checkInInformationRepositoryProvider, travelReadinessServiceProvider, rxSchedulersProvider, publicTransportServiceProvider, nearbyStationScannerServiceProvider, syncStateServiceProvider, beaconLeftDetectionProvider, geofenceServiceProvider, assistedXOutServiceProvider, configurationRepositoryProvider, xiXoEventLoggerProvider, batteryOptimizationWhitelistMonitoringServiceProvider, operatingStateBeOutContextProvider, versionCheckServiceProvider, xixoJourneyOptionsDocumentRepositoryProvider, bestpriceJourneyOptionsDocumentRepositoryProvider, scopeProvider);
    }

    /**
     * Builds the facade straight from values that are already resolved, with no null checks here.
     * The two DocumentLoader arguments are told apart only by their position.
     */
    public static XiXoServiceImpl newInstance(CheckOutStateContext stateContext, OperatingStateMonitor operationStateMonitoringService, Repository checkInInformationRepository, TravelReadinessService travelReadinessService, SchedulerBundle rxSchedulers, PublicTransportService publicTransportService, OfferRepository nearbyStationScannerService, StreamSource syncStateService, BeaconLeftDetection beaconLeftDetection, GeofenceService geofenceService, AssistedXOutService assistedXOutService, SyncController configurationRepository, EventLogger xiXoEventLogger, BatteryOptimizationMonitor batteryOptimizationWhitelistMonitoringService, OperatingStateContext operatingStateBeOutContext, AdapterCache versionCheckService, DocumentLoader xixoJourneyOptionsDocumentRepository, DocumentLoader bestpriceJourneyOptionsDocumentRepository, CoroutineScope scope) {
        return new XiXoServiceImpl(stateContext, operationStateMonitoringService, checkInInformationRepository, travelReadinessService, rxSchedulers, publicTransportService, nearbyStationScannerService, syncStateService, beaconLeftDetection, geofenceService, assistedXOutService, configurationRepository, xiXoEventLogger, batteryOptimizationWhitelistMonitoringService, operatingStateBeOutContext, versionCheckService, xixoJourneyOptionsDocumentRepository, bestpriceJourneyOptionsDocumentRepository, scope);
    }
}

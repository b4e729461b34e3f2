/*
 * Builds a new StoppingState on each get() call from fourteen providers plus the caller's callback
 * and allowed flag, which go in as the ninth and tenth constructor arguments.
 * TripEndingStateAssistedFactory exposes this get() as StoppingState.StoppingStateFactory.create.
 * After the eight providers it shares with TripActiveStateFactory, it puts SchedulerBundle before
 * BeOutSignalChecker, adds a RemoteCallHandler and takes only a compute context.
 */
package app.core;

import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;

/**
 * Holds the providers of the trip ending (stopping) state; the caller supplies its callback and whether check-out is allowed.
 */
public final class TripEndingStateFactory {
    public final Provider<BeOutDetection> beOutDetectionProvider;
    public final Provider<TrackingService> trackingServiceProvider;
    public final Provider<Startable2> beaconScannerProvider;
    public final Provider<BeaconLeftDetection> beaconLeftDetectionProvider;
    public final Provider<UploadService> uploadServiceProvider;
    public final Provider<GeofenceService> geofenceServiceProvider;
    public final Provider<CheckOutAllowanceService> checkOutAllowanceServiceProvider;
    public final Provider<CheckOutStateContext> stateContextProvider;
    public final Provider<EventLogger> eventLoggerProvider;
    public final Provider<IntermediateStopTracker> stationTrackingServiceProvider;
    public final Provider<SchedulerBundle> schedulersProvider;
    /**
     * dataEconomyServiceProvider has the BeOutSignalChecker type that TripActiveStateFactory calls
     * beOutSignalCheckerProvider. Here it comes after the schedulers in the constructor call.
     */
    public final Provider<BeOutSignalChecker> dataEconomyServiceProvider;
    /**
     * The RemoteCallHandler slot has no counterpart in TripActiveStateFactory and sits just before
     * the compute context in the StoppingState call.
     */
    public final Provider<RemoteCallHandler> checkInAndOutServiceProvider;
    public final Provider<CoroutineContext> computeContextProvider;

    public TripEndingStateFactory(Provider<BeOutDetection> beOutDetectionProvider, Provider<TrackingService> trackingServiceProvider, Provider<Startable2> beaconScannerProvider, Provider<BeaconLeftDetection> beaconLeftDetectionProvider, Provider<UploadService> uploadServiceProvider, Provider<GeofenceService> geofenceServiceProvider, Provider<CheckOutAllowanceService> checkOutAllowanceServiceProvider, Provider<CheckOutStateContext> stateContextProvider, Provider<EventLogger> eventLoggerProvider, Provider<IntermediateStopTracker> stationTrackingServiceProvider, Provider<SchedulerBundle> schedulersProvider, Provider<BeOutSignalChecker> dataEconomyServiceProvider, Provider<RemoteCallHandler> checkInAndOutServiceProvider, Provider<CoroutineContext> computeContextProvider) {
        this.beOutDetectionProvider = beOutDetectionProvider;
        this.trackingServiceProvider = trackingServiceProvider;
        this.beaconScannerProvider = beaconScannerProvider;
        this.beaconLeftDetectionProvider = beaconLeftDetectionProvider;
        this.uploadServiceProvider = uploadServiceProvider;
        this.geofenceServiceProvider = geofenceServiceProvider;
        this.checkOutAllowanceServiceProvider = checkOutAllowanceServiceProvider;
        this.stateContextProvider = stateContextProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.stationTrackingServiceProvider = stationTrackingServiceProvider;
        this.schedulersProvider = schedulersProvider;
        this.dataEconomyServiceProvider = dataEconomyServiceProvider;
        this.checkInAndOutServiceProvider = checkInAndOutServiceProvider;
        this.computeContextProvider = computeContextProvider;
    }

    /**
     * The callback comes before the flag here, the reverse of TripActiveStateFactory.get. Both
     * states still take these two values as their ninth and tenth arguments.
     */
    public StoppingState get(CompletionListener callback, boolean allowed) {
        // Each provider is resolved during this call, so one that throws aborts the build before
        // the StoppingState is constructed.
        return new StoppingState(beOutDetectionProvider.get(), trackingServiceProvider.get(), beaconScannerProvider.get(), beaconLeftDetectionProvider.get(), uploadServiceProvider.get(), geofenceServiceProvider.get(), checkOutAllowanceServiceProvider.get(), stateContextProvider.get(), callback, allowed, eventLoggerProvider.get(), stationTrackingServiceProvider.get(), schedulersProvider.get(), dataEconomyServiceProvider.get(), checkInAndOutServiceProvider.get(), computeContextProvider.get());
    }
}

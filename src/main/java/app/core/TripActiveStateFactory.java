/*
 * Builds a fresh StartingState on each get() call by combining fifteen provided dependencies with
 * two values only the caller knows. Every provider is resolved at that moment, and the caller's
 * flag and callback go in as the ninth and tenth constructor arguments. The first eight providers
 * match TripEndingStateFactory in type and order. After those the two lists diverge: this one adds
 * a Repository and an IO context and places BeOutSignalChecker before SchedulerBundle.
 */
package app.core;

import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;

/**
 * Holds the providers of the trip active (starting) state; the caller supplies whether the start runs in the background and its callback.
 */
public final class TripActiveStateFactory {
    public final Provider<BeOutDetection> beOutDetectionProvider;
    public final Provider<TrackingService> trackingServiceProvider;
    public final Provider<Startable2> beaconScannerProvider;
    public final Provider<BeaconLeftDetection> beaconLeftDetectionProvider;
    public final Provider<UploadService> uploadServiceProvider;
    public final Provider<GeofenceService> geofenceServiceProvider;
    public final Provider<CheckOutAllowanceService> checkOutAllowanceServiceProvider;
    public final Provider<CheckOutStateContext> stateContextProvider;
    public final Provider<EventLogger> eventLoggerProvider;
    /**
     * The IntermediateStopTracker is called scanStoreProvider here and
     * stationTrackingServiceProvider in TripEndingStateFactory. In both constructor calls it
     * follows the event logger.
     */
    public final Provider<IntermediateStopTracker> scanStoreProvider;
    public final Provider<BeOutSignalChecker> beOutSignalCheckerProvider;
    public final Provider<SchedulerBundle> rxSchedulersProvider;
    public final Provider<Repository> checkInInformationRepositoryProvider;
    /**
     * computeContextProvider and ioContextProvider share the type Provider<CoroutineContext>, so
     * the compiler cannot catch a swap. In the StartingState call the compute context must stay
     * sixteenth and the IO context seventeenth.
     */
    public final Provider<CoroutineContext> computeContextProvider;
    public final Provider<CoroutineContext> ioContextProvider;

    public TripActiveStateFactory(Provider<BeOutDetection> beOutDetectionProvider, Provider<TrackingService> trackingServiceProvider, Provider<Startable2> beaconScannerProvider, Provider<BeaconLeftDetection> beaconLeftDetectionProvider, Provider<UploadService> uploadServiceProvider, Provider<GeofenceService> geofenceServiceProvider, Provider<CheckOutAllowanceService> checkOutAllowanceServiceProvider, Provider<CheckOutStateContext> stateContextProvider, Provider<EventLogger> eventLoggerProvider, Provider<IntermediateStopTracker> scanStoreProvider, Provider<BeOutSignalChecker> beOutSignalCheckerProvider, Provider<SchedulerBundle> rxSchedulersProvider, Provider<Repository> checkInInformationRepositoryProvider, Provider<CoroutineContext> computeContextProvider, Provider<CoroutineContext> ioContextProvider) {
        this.beOutDetectionProvider = beOutDetectionProvider;
        this.trackingServiceProvider = trackingServiceProvider;
        this.beaconScannerProvider = beaconScannerProvider;
        this.beaconLeftDetectionProvider = beaconLeftDetectionProvider;
        this.uploadServiceProvider = uploadServiceProvider;
        this.geofenceServiceProvider = geofenceServiceProvider;
        this.checkOutAllowanceServiceProvider = checkOutAllowanceServiceProvider;
        this.stateContextProvider = stateContextProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.scanStoreProvider = scanStoreProvider;
        this.beOutSignalCheckerProvider = beOutSignalCheckerProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.checkInInformationRepositoryProvider = checkInInformationRepositoryProvider;
        this.computeContextProvider = computeContextProvider;
        this.ioContextProvider = ioContextProvider;
    }

    /**
     * Neither the flag nor the callback is stored, so one factory can build states for different
     * starts. A null callback is passed through without any check here.
     */
    public StartingState get(boolean isBackgroundStart, CompletionListener callback) {
        // Any provider that throws aborts the call before the StartingState exists, and no
        // partially built state is returned.
        return new StartingState(beOutDetectionProvider.get(), trackingServiceProvider.get(), beaconScannerProvider.get(), beaconLeftDetectionProvider.get(), uploadServiceProvider.get(), geofenceServiceProvider.get(), checkOutAllowanceServiceProvider.get(), stateContextProvider.get(), isBackgroundStart, callback, eventLoggerProvider.get(), scanStoreProvider.get(), beOutSignalCheckerProvider.get(), rxSchedulersProvider.get(), checkInInformationRepositoryProvider.get(), computeContextProvider.get(), ioContextProvider.get());
    }
}

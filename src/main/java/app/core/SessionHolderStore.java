/*
 * Runs be-out detection across a check-in. onCheckIn gives the user id to the tracker, starts
 * recording on the stream controller with a config built from app settings, and starts observing
 * settings; stop undoes this and deletes stored signal updates unless settings say to keep them.
 * While observed, each settings change pushes a rebuilt config through the listener. Event streams
 * and the projected checkout come straight from the tracker, the latter only between onCheckIn and
 * stop.
 */
package app.core;

import io.reactivex.rxjava3.core.Observable;

import java.time.Instant;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.Flow;

public final class SessionHolderStore implements BeOutDetectionService {

    public final StreamController clientBeOut;
    public final AlgorithmicBeOutTracker beOutDetectionDelegate;
    public final BeOutSignalUpdateRepository beOutSignalUpdateRepository;
    public final AppConfig config;
    public final ConfigurationListener listener;
    /**
     * True from onCheckIn until stop; only getExpiry reads it.
     */
    public boolean detecting;

    public SessionHolderStore(
            StreamController clientBeOut,
            AlgorithmicBeOutTracker beOutDetectionDelegate,
            BeOutSignalUpdateRepository beOutSignalUpdateRepository,
            AppConfig config
    ) {
        Intrinsics.checkNotNullParameter(clientBeOut, "clientBeOut");
        Intrinsics.checkNotNullParameter(beOutDetectionDelegate, "beOutDetectionDelegate");
        Intrinsics.checkNotNullParameter(beOutSignalUpdateRepository, "beOutSignalUpdateRepository");
        Intrinsics.checkNotNullParameter(config, "config");

        this.clientBeOut = clientBeOut;
        this.beOutDetectionDelegate = beOutDetectionDelegate;
        this.beOutSignalUpdateRepository = beOutSignalUpdateRepository;
        this.config = config;

        // Pushes a fresh detection config whenever the settings change.
        this.listener = new ConfigurationListener() {
            @Override
            public final void onConfigurationChanged() {
                clientBeOut.unsubscribe(createConfig());
            }
        };
    }

    /**
     * Reads every value from AppConfig on each call, so the result follows current settings;
     * TIME_INTERVAL, BEACON_BIN_LENGTH and LOCATION_GAP_MIN_LENGTH_SECONDS are multiplied by 1000,
     * so a setting of 5 becomes 5000, and each value is cast to Number, so a setting of another
     * type fails with ClassCastException.
     */
    public final RecordingConfig createConfig() {
        PreferenceSetting<Integer> accuracy = BeOutConfig.MAX_SIGNAL;
        AppConfig d = this.config;
        int accuracyValue = ((Number) d.get(accuracy)).intValue();

        int heartbeatValue = ((Number) d.get(BeOutConfig.SIGNAL_BE_OUT_THRESHOLD)).intValue();

        long intervalValue = ((Number) d.get(BeOutConfig.TIME_INTERVAL)).longValue();

        // Five detector specs in a fixed order: in vehicle, out of vehicle, beacon, cruising and
        // location gap. Each takes a travelling and a not-travelling probability, the two matching
        // integer settings and its monitoring criterion; both activity detectors share
        // ACTIVITY_THRESHOLD.
        RecordingConfig config = new RecordingConfig(
                accuracyValue,
                heartbeatValue,
                intervalValue * 1000,
                CollectionsKt.listOf(
                        new DetectorSpec[]{
                                new DetectorSpec("inVehicle", ((Number) d.get(BeOutConfig.P_IN_VEHICLE_TRAVELLING)).doubleValue(), ((Number) d.get(BeOutConfig.P_IN_VEHICLE_NOT_TRAVELLING)).doubleValue(), ((Number) d.get(BeOutConfig.S_IN_VEHICLE_TRAVELLING)).intValue(), ((Number) d.get(BeOutConfig.S_IN_VEHICLE_NOT_TRAVELLING)).intValue(), new MonitoringCriteria.Activity(ActivityType.IN_VEHICLE, ((Number) d.get(BeOutConfig.ACTIVITY_THRESHOLD)).intValue())),
                                new DetectorSpec("outOfVehicle", ((Number) d.get(BeOutConfig.P_OUT_OF_VEHICLE_TRAVELLING)).doubleValue(), ((Number) d.get(BeOutConfig.P_OUT_OF_VEHICLE_NOT_TRAVELLING)).doubleValue(), ((Number) d.get(BeOutConfig.S_OUT_OF_VEHICLE_TRAVELLING)).intValue(), ((Number) d.get(BeOutConfig.S_OUT_OF_VEHICLE_NOT_TRAVELLING)).intValue(), new MonitoringCriteria.Activity(ActivityType.OUT_OF_VEHICLE, ((Number) d.get(BeOutConfig.ACTIVITY_THRESHOLD)).intValue())),
                                new DetectorSpec("beacon", ((Number) d.get(BeOutConfig.P_BEACON_TRAVELLING)).doubleValue(), ((Number) d.get(BeOutConfig.P_BEACON_NOT_TRAVELLING)).doubleValue(), ((Number) d.get(BeOutConfig.S_BEACON_TRAVELLING)).intValue(), ((Number) d.get(BeOutConfig.S_BEACON_NOT_TRAVELLING)).intValue(), new MonitoringCriteria.Beacon(((Number) d.get(BeOutConfig.MIN_RSSI)).intValue(), ((Number) d.get(BeOutConfig.RSSI_THRESHOLD)).intValue(), ((Number) d.get(BeOutConfig.BEACON_BIN_LENGTH)).longValue() * 1000)),
                                new DetectorSpec("cruising", ((Number) d.get(BeOutConfig.P_CRUISING_TRAVELLING)).doubleValue(), ((Number) d.get(BeOutConfig.P_CRUISING_NOT_TRAVELLING)).doubleValue(), ((Number) d.get(BeOutConfig.S_CRUISING_TRAVELLING)).intValue(), ((Number) d.get(BeOutConfig.S_CRUISING_NOT_TRAVELLING)).intValue(), new MonitoringCriteria.Cruising(((Number) d.get(BeOutConfig.CRUISING_VELOCITY)).doubleValue())),
                                new DetectorSpec("locationGap", ((Number) d.get(BeOutConfig.P_LOCATION_GAP_TRAVELLING)).doubleValue(), ((Number) d.get(BeOutConfig.P_LOCATION_GAP_NOT_TRAVELLING)).doubleValue(), ((Number) d.get(BeOutConfig.S_LOCATION_GAP_TRAVELLING)).intValue(), ((Number) d.get(BeOutConfig.S_LOCATION_GAP_NOT_TRAVELLING)).intValue(), new MonitoringCriteria.LocationGap(((Number) d.get(BeOutConfig.LOCATION_GAP_MIN_LENGTH_SECONDS)).longValue() * 1000))
                        }
                )
        );
        return config;
    }


    @Override
    public final Object stop(Continuation<? super Unit> continuation) {
        clientBeOut.stop();
        detecting = false;
        config.removeObserver(listener);

        PreferenceSetting<Boolean> setting = BeOutConfig.KEEP_BE_OUT_SIGNAL_UPDATES;
        // When KEEP_BE_OUT_SIGNAL_UPDATES is true, stored updates survive stop and the method
        // returns at once.
        if (config.get(setting).booleanValue()) {
            return Unit.INSTANCE;
        }
        Object sendStop = beOutSignalUpdateRepository.store.deleteAll(continuation);
        // COROUTINE_SUSPENDED is passed back so the caller suspends until deleteAll resumes it;
        // any other result means the delete finished and Unit is returned.
        return sendStop == CoroutineSingletons.COROUTINE_SUSPENDED ? sendStop : Unit.INSTANCE;
    }

    @Override
    public final boolean isActive() {
        // Always reports active, whatever detecting holds.
        return true;
    }

    public final Flow<SignalState> getDetectionEvents() {
        // Both streams are the tracker's own fields, returned without wrapping.
        return beOutDetectionDelegate._stateValue;
    }

    @Override
    public final Observable<BeOutSignal> getEvents() {
        return beOutDetectionDelegate._checkoutFlow;
    }

    @Override
    public final void onCheckIn(CheckInInformation checkInInformationEntity) {
        Intrinsics.checkNotNullParameter(checkInInformationEntity, "checkInInformationEntity");
        AlgorithmicBeOutTracker b1 = this.beOutDetectionDelegate;
        b1.getClass();
        String userId = checkInInformationEntity.userId;
        Intrinsics.checkNotNullParameter(userId, "userId");
        b1.userId = userId;
        RecordingConfig config = createConfig();
        clientBeOut.subscribe(checkInInformationEntity.recordingId, config);
        this.config.addObserver(this.listener);
        detecting = true;
    }

    @Override
    public final Instant getExpiry() {
        // Returns null outside onCheckIn..stop, even if the tracker still holds a value.
        if (detecting) {
            return beOutDetectionDelegate.projectedCheckout;
        } else {
            return null;
        }
    }
}

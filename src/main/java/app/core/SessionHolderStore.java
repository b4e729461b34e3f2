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

    public final JClientBeOut clientBeOut;
    public final AlgorithmicBeOutTracker beOutDetectionDelegate;
    public final BeOutSignalUpdateRepository beOutSignalUpdateRepository;
    public final AppConfig config;
    public final ConfigurationListener listener;
    public boolean detecting;

    public SessionHolderStore(
            JClientBeOut clientBeOut,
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
     * Builds a config from the current settings on every call. Each setting is cast to Number, so
     * a value that is not a number throws ClassCastException.
     */
    public final DetectionConfig createConfig() {
        PreferenceSetting<Integer> accuracy = BeOutConfigKeys.accuracy;
        AppConfig d = this.config;
        int accuracyValue = ((Number) d.get(accuracy)).intValue();

        int heartbeatValue = ((Number) d.get(BeOutConfigKeys.minimumHeartbeatInterval)).intValue();

        long intervalValue = ((Number) d.get(BeOutConfigKeys.minimumDetectionInterval)).longValue();

        DetectionConfig config = new DetectionConfig(
                accuracyValue,
                heartbeatValue,
                intervalValue * 1000,
                CollectionsKt.listOf(
                        new MonitoringCriterion[]{
                                new MonitoringCriterion("inVehicle", ((Number) d.get(BeOutConfigKeys.inVehicleScore)).doubleValue(), ((Number) d.get(BeOutConfigKeys.inVehicleScoreLimit)).doubleValue(), ((Number) d.get(BeOutConfigKeys.inVehicleCount)).intValue(), ((Number) d.get(BeOutConfigKeys.inVehicleCountLimit)).intValue(), new DetectionTrigger.Activity2(ActivityType.IN_VEHICLE, ((Number) d.get(BeOutConfigKeys.activityConfidence)).intValue())),
                                new MonitoringCriterion("outOfVehicle", ((Number) d.get(BeOutConfigKeys.outOfVehicleScore)).doubleValue(), ((Number) d.get(BeOutConfigKeys.outOfVehicleScoreLimit)).doubleValue(), ((Number) d.get(BeOutConfigKeys.outOfVehicleCount)).intValue(), ((Number) d.get(BeOutConfigKeys.outOfVehicleCountLimit)).intValue(), new DetectionTrigger.Activity2(ActivityType.OUT_OF_VEHICLE, ((Number) d.get(BeOutConfigKeys.activityConfidence)).intValue())),
                                new MonitoringCriterion("beacon", ((Number) d.get(BeOutConfigKeys.beaconScore)).doubleValue(), ((Number) d.get(BeOutConfigKeys.beaconScoreLimit)).doubleValue(), ((Number) d.get(BeOutConfigKeys.beaconCount)).intValue(), ((Number) d.get(BeOutConfigKeys.beaconCountLimit)).intValue(), new DetectionTrigger.Beacon(((Number) d.get(BeOutConfigKeys.beaconThreshold)).intValue(), ((Number) d.get(BeOutConfigKeys.beaconSignalCount)).intValue(), ((Number) d.get(BeOutConfigKeys.beaconTimeout)).longValue() * 1000)),
                                new MonitoringCriterion("cruising", ((Number) d.get(BeOutConfigKeys.cruisingScore)).doubleValue(), ((Number) d.get(BeOutConfigKeys.cruisingScoreLimit)).doubleValue(), ((Number) d.get(BeOutConfigKeys.cruisingCount)).intValue(), ((Number) d.get(BeOutConfigKeys.cruisingCountLimit)).intValue(), new DetectionTrigger.Cruising(((Number) d.get(BeOutConfigKeys.cruisingSpeedThreshold)).doubleValue())),
                                new MonitoringCriterion("locationGap", ((Number) d.get(BeOutConfigKeys.locationGapScore)).doubleValue(), ((Number) d.get(BeOutConfigKeys.locationGapScoreLimit)).doubleValue(), ((Number) d.get(BeOutConfigKeys.locationGapCount)).intValue(), ((Number) d.get(BeOutConfigKeys.locationGapCountLimit)).intValue(), new DetectionTrigger.LocationGap(((Number) d.get(BeOutConfigKeys.locationGapDuration)).longValue() * 1000))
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

        PreferenceSetting<Boolean> setting = BeOutConfigKeys.stopSignalDisabled;
        if (config.get(setting).booleanValue()) {
            return Unit.INSTANCE;
        }
        Object sendStop = beOutSignalUpdateRepository.signalUpdater.sendStop(continuation);
        // COROUTINE_SUSPENDED is passed up so the caller suspends. Any other result of sendStop is
        // replaced by Unit.
        return sendStop == CoroutineSingletons.COROUTINE_SUSPENDED ? sendStop : Unit.INSTANCE;
    }

    @Override
    public final boolean isActive() {
        // Always true; this service never reports itself unsupported.
        return true;
    }

    public final Flow<SignalState> getDetectionEvents() {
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
        DetectionConfig config = createConfig();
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

/*
 * Works out the time window for data economy and runs pruning of inhibited events, drawing on
 * injected config, clock, check-in and recording sources. computeDataEconomyWindow returns
 * DISABLED when the detection service from the provider is inactive. Otherwise it derives a start
 * instant from the configured timer and the latest station timestamp. observeWindow hands this
 * whole object to the prune routine as a coroutine wrapped in an RxJava Completable, and close
 * resets the one mutable field, inhibited.
 */
package app.core;

import java.time.Instant;
import java.util.Set;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.rx3.RxCompletableKt;

public final class BeOutSignalChecker {
    public final AppConfig config;
    public final Set<DataSource4> inhibitableRepositories;
    /**
     * The only field that can change after construction; close sets it to false.
     */
    public boolean inhibited;
    public final TimeProvider timeProvider;
    public final Recorder beOutTimeHelper;
    public final Repository checkInInformationRepository;
    public final Scheduler ioScheduler;
    public final EventLogger eventLogger;
    public final DataSource5 authService;
    public final Provider<BeOutDetectionService> beOutSignalServiceProvider;

    /**
     * Every dependency is null-checked before any is stored, so a null argument throws before the
     * object is usable.
     */
    public BeOutSignalChecker(TimeProvider timeProvider, Recorder beOutTimeHelper, Repository checkInInformationRepository, AppConfig config, Scheduler ioScheduler, DataSource5 authService, Set<DataSource4> inhibitableRepositories, EventLogger eventLogger, Provider<BeOutDetectionService> beOutSignalServiceProvider) {
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(beOutTimeHelper, "beOutTimeHelper");
        Intrinsics.checkNotNullParameter(checkInInformationRepository, "checkInInformationRepository");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(authService, "authService");
        Intrinsics.checkNotNullParameter(inhibitableRepositories, "inhibitableRepositories");
        Intrinsics.checkNotNullParameter(eventLogger, "eventLogger");
        Intrinsics.checkNotNullParameter(beOutSignalServiceProvider, "beOutSignalServiceProvider");
        this.timeProvider = timeProvider;
        this.beOutTimeHelper = beOutTimeHelper;
        this.checkInInformationRepository = checkInInformationRepository;
        this.config = config;
        this.ioScheduler = ioScheduler;
        this.authService = authService;
        this.inhibitableRepositories = inhibitableRepositories;
        this.eventLogger = eventLogger;
        this.beOutSignalServiceProvider = beOutSignalServiceProvider;
    }

    public final LogUploader computeDataEconomyWindow() {
        // A fresh service instance is fetched from the provider on each call; when it is inactive,
        // no config or repository is read.
        if (!this.beOutSignalServiceProvider.get().isActive()) {
            return LogUploader.DISABLED;
        }
        // The timer duration is read as whole seconds and subtracted from now, e.g. now 1,000,000
        // ms and 300 s give a cutoff of 700,000 ms.
        int intValue = ((Number) this.config.get(BeOutConfig2.xOutTimerDuration)).intValue();
        boolean booleanValue = this.config.get(AppConfig3.dataEconomy).booleanValue();
        long toEpochMilli = this.timeProvider.now().minusSeconds((long) intValue).toEpochMilli();
        CheckInInformation checkInInformation = this.checkInInformationRepository.getClock();
        if (checkInInformation != null) {
            StationInfo stationInfo = this.beOutTimeHelper.getRecordingInfo(checkInInformation.recordingId).station;
            if (stationInfo != null) {
                long j = stationInfo.timestamp;
                // A station timestamp at or after the cutoff moves the start 5 seconds past it:
                // station 800,000 ms gives 805,000 ms, while station 600,000 ms leaves 700,000 ms.
                // A null station keeps the cutoff.
                if (j >= toEpochMilli) {
                    toEpochMilli = j + 5000;
                }
            }
            Instant ofEpochMilli = Instant.ofEpochMilli(toEpochMilli);
            Intrinsics.checkNotNullExpressionValue(ofEpochMilli, "ofEpochMilli(...)");
            return new LogUploader(ofEpochMilli, booleanValue);
        }
        // Reached only when the service is active but no check-in information exists; the inactive
        // case has already returned DISABLED.
        throw new IllegalStateException("No recordingId found for data economy");
    }

    public final Completable observeWindow() {
        // The prune work runs on the IO coroutine dispatcher, and subscription happens on
        // ioScheduler; nothing runs until the Completable is subscribed.
        return RxCompletableKt.rxCompletable(Dispatchers.getIO(), (scope, continuation) -> PruneInhibitedEventsActionKt.prune(this, continuation)).subscribeOn(this.ioScheduler);
    }

    public final void close() {
        this.inhibited = false;
    }
}

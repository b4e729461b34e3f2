/*
 * Turns log calls into LogEntry records stamped with the authenticated user id and the current
 * time, then saves each one in the logging repository and publishes it on the log entry bus. An
 * entry is dropped whenever the runtime config reports no connection. The plain methods hand the
 * work to one RxJava worker and return at once, while the suspending methods switch to the I/O
 * context and return only after the entry is saved and published. Most named methods differ only
 * in the level, tag and fixed message text they pass to createEvent.
 */
package app.core;

import timber.log.Timber;
import de.rendavia.xixo.sdk.internal.common.WatchdogResult;
import io.reactivex.rxjava3.core.Scheduler;
import java.time.Instant;
import java.util.Map;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;
import org.jetbrains.annotations.NotNull;
import kotlin.ResultKt;

public final class PersistingEventLogger implements EventLogger {

    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * Supplies the user id for each entry and the isConnected check that decides whether an entry
     * is kept at all.
     */
    @NotNull
    public final RuntimeConfig authService;

    @NotNull
    public final LoggingRepository loggingRepository;

    /**
     * Context that the suspending methods switch to before saving, so their repository writes run
     * there rather than on the caller's context.
     */
    @NotNull
    public final CoroutineContext ioContext;

    /**
     * Receives each entry only after the repository save call has returned.
     */
    @NotNull
    public final ValueSink<LogEntry> logEntryEventBus;

    @NotNull
    public final Json json;

    @NotNull
    public final TimeProvider timeProvider;

    /**
     * Created once from the scheduler passed in and reused for every non-suspending post; RxJava
     * runs a worker's tasks one at a time, in the order they were scheduled, so those entries are
     * saved in call order.
     */
    @NotNull
    public final Scheduler.Worker worker;

    public static final class Companion {
    }

    public PersistingEventLogger(@NotNull LoggingRepository loggingRepository, @NotNull RuntimeConfig authService, @NotNull TimeProvider timeProvider, @NotNull ValueSink<LogEntry> logEntryEventBus, @NotNull Scheduler scheduler, @NotNull CoroutineContext ioContext, @NotNull Json json) {
        Intrinsics.checkNotNullParameter(loggingRepository, "loggingRepository");
        Intrinsics.checkNotNullParameter(authService, "authService");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(logEntryEventBus, "logEntryEventBus");
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        Intrinsics.checkNotNullParameter(ioContext, "ioContext");
        Intrinsics.checkNotNullParameter(json, "json");
        this.loggingRepository = loggingRepository;
        this.authService = authService;
        this.timeProvider = timeProvider;
        this.logEntryEventBus = logEntryEventBus;
        this.ioContext = ioContext;
        this.json = json;
        Scheduler.Worker createWorker = scheduler.createWorker();
        Intrinsics.checkNotNullExpressionValue(createWorker, "createWorker(...)");
        this.worker = createWorker;
    }

    /**
     * Free-form entry point: the caller picks the level and tag, and the status is fixed at 0.
     */
    @Override
    public void log(@NotNull LogLevel level, @NotNull String tag, @NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        postEvent(createEvent(level, tag, message, 0));
    }

    @Override
    public void logActivated() {
        postEvent(createEvent(LogLevel.NOTICE, "CiBo", "activated", 0));
    }

    @Override
    public void logActivationFailed(@NotNull String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        postEvent(createEvent(LogLevel.NOTICE, "CiBo", "activationFailed: " + reason, 0));
    }

    @Override
    public void logAlgorithmicBeout() {
        postEvent(createEvent(LogLevel.NOTICE, "CheckOut", "algorithmic beout", 0));
    }

    @Override
    public void logAlgorithmicBeoutDelay() {
        postEvent(createEvent(LogLevel.NOTICE, "CiBo", "algorithmic beout delay ", 0));
    }

    @Override
    public void logAlgorithmicBeoutNotification() {
        postEvent(createEvent(LogLevel.NOTICE, "Notification", "algorithmic beout notification triggered", 0));
    }

    @Override
    public void logAlreadyActivated() {
        postEvent(createEvent(LogLevel.ERROR, "CiBo", "already activated travel readiness", 0));
    }

    @Override
    public void logAppMessage(@NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        postEvent(createEvent(LogLevel.INFO, "App", message, 0));
    }

    @Override
    public void logAssistedCheckout() {
        postEvent(createEvent(LogLevel.NOTICE, "CheckOut", "assisted checkout", 0));
    }

    @Override
    public void logAssistedCheckoutNotification() {
        postEvent(createEvent(LogLevel.NOTICE, "Notification", "assisted checkout notification triggered", 0));
    }

    @Override
    public void logCheckInFailed(@NotNull String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        postEvent(createEvent(LogLevel.NOTICE, "CiBo", "checkInFailed: " + reason, 0));
    }

    @Override
    public void logCheckOutFailed(@NotNull String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        postEvent(createEvent(LogLevel.NOTICE, "CiBo", "checkOutFailed: " + reason, 0));
    }

    @Override
    public void logCheckout() {
        postEvent(createEvent(LogLevel.NOTICE, "CheckOut", "checkout", 0));
    }

    @Override
    public void logDeactivated() {
        postEvent(createEvent(LogLevel.NOTICE, "CiBo", "deactivated", 0));
    }

    @Override
    public void logDeactivationFailed(@NotNull String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        postEvent(createEvent(LogLevel.NOTICE, "CiBo", "deactivationFailed: " + reason, 0));
    }

    @Override
    public void logDownloadStopped() {
        postEvent(createEvent(LogLevel.ERROR, "NetworkError", "downloading stops", 0));
    }

    @Override
    public void logFraudBeout() {
        postEvent(createEvent(LogLevel.NOTICE, "CheckOut", "fraud beout", 0));
    }

    @Override
    public void logGeofenceBeout() {
        postEvent(createEvent(LogLevel.NOTICE, "CheckOut", "geofence beout", 0));
    }

    @Override
    public void logGeofenceDownloadFailed(@NotNull String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        postEvent(createEvent(LogLevel.ERROR, "NetworkError", "geofenceDownloadFailed: " + reason, 0));
    }

    @Override
    public void logLastLocationReceived() {
        postEvent(createEvent(LogLevel.DEBUG, "CheckOut", "received last location", 0));
    }

    /**
     * Builds the message from the event type's name, adding the details map as JSON when the map
     * has entries.
     */
    @Override
    public void logOperatingState(@NotNull DashboardIssue operatingStateEvent) {
        Intrinsics.checkNotNullParameter(operatingStateEvent, "operatingStateEvent");
        Companion.getClass();
        // A nominal event is logged at NOTICE; otherwise the level is WARNING when the status is
        // EventStatus.WARNING and ERROR for any other status.
        LogLevel logLevel = operatingStateEvent.isNominal() ? LogLevel.NOTICE : operatingStateEvent.status == EventStatus.WARNING ? LogLevel.WARNING : LogLevel.ERROR;
        String name = operatingStateEvent.type.name();
        StringBuilder append = new StringBuilder().append(name);
        // Empty details leave just the name; type FOO with details {k=v} gives FOO {"k":"v"}.
        if (!operatingStateEvent.details.isEmpty()) {
            StringBuilder append2 = new StringBuilder().append(name).append(" ");
            Json json = this.json;
            Map<String, String> map = operatingStateEvent.details;
            json.getClass();
            // Encodes with an explicit String-to-String map serializer, which gives a JSON object
            // whose keys and values are all strings.
            append = append2.append(json.encodeToString(new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, StringSerializer.INSTANCE), map));
        }
        String sb = append.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
        postEvent(createEvent(logLevel, "StatusMonitoring", sb, 0));
    }

    @Override
    public void logReauthenticationFailed(@NotNull String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        postEvent(createEvent(LogLevel.NOTICE, "Authentication", "ReauthenticationFailed: " + reason, 0));
    }

    /**
     * The code goes into the entry's status field and the message carries only the URL, so code
     * 404 for /x gives status 404 and message RequestFailed: /x.
     */
    @Override
    public void logRequestFailed(int code, @NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        postEvent(createEvent(LogLevel.ERROR, "NetworkError", "RequestFailed: " + url, code));
    }

    @Override
    public void logRequestLastLocation() {
        postEvent(createEvent(LogLevel.DEBUG, "CheckOut", "requesting last location", 0));
    }

    @Override
    public void logRequestingPosition() {
        postEvent(createEvent(LogLevel.NOTICE, "CiBo", "requesting position", 0));
    }

    /**
     * Puts the count before an s suffix, so 42 becomes 42s since last scan.
     */
    @Override
    public void logScanGap(long secondsSinceLast) {
        postEvent(createEvent(LogLevel.NOTICE, "ScanGap", secondsSinceLast + "s since last scan.", 0));
    }

    @Override
    public void logTravelReadinessError() {
        postEvent(createEvent(LogLevel.ERROR, "NetworkError", "travel readiness", 0));
    }

    @Override
    public void logUpload(@NotNull String message) {
        postEvent(createEvent(LogLevel.INFO, "Upload", message, 0));
    }

    @Override
    public void logVehicleLeft(@NotNull String beaconId) {
        Intrinsics.checkNotNullParameter(beaconId, "beaconId");
        postEvent(createEvent(LogLevel.NOTICE, "Notification", "vehicle left triggered (beaconId: " + beaconId + ")", 0));
    }

    /**
     * Suspends until the DEBUG entry is stored. Only the ACTIVE state reports the since value, and
     * the withholding flag chooses between Withholding and Would withhold; any other state is
     * written by name, as in Withholding X events is S.
     */
    @Override
    public Object logWithholding(@NotNull String providerName, @NotNull LogUploader activityMonitor, @NotNull Continuation<? super Unit> continuation) {
        LogUploader.State state = activityMonitor.state;
        if (state == LogUploader.State.ACTIVE) {
            String prefix = activityMonitor.withholding ? "Withholding" : "Would withhold";
            Object result = processSuspending(createEvent(LogLevel.DEBUG, "DataEconomy", prefix + " " + providerName + " events since " + activityMonitor.since, 0), continuation);
            // Passes COROUTINE_SUSPENDED back so the caller resumes later; any other result means
            // the work already finished and maps to Unit.
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
        Object result = processSuspending(createEvent(LogLevel.DEBUG, "DataEconomy", "Withholding " + providerName + " events is " + state, 0), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Reads the user id and the time on the calling thread when the entry is created, so the
     * timestamp marks the call and not the later save; every entry gets 0L as its first
     * constructor argument.
     */
    public final LogEntry createEvent(LogLevel level, String tag, String message, int status) {
        String id = this.authService.getId();
        Intrinsics.checkNotNullExpressionValue(id, "getAuthenticatedUserId(...)");
        Instant now = this.timeProvider.now();
        return new LogEntry(0L, id, now, level, tag, message, status);
    }

    /**
     * Checks the connection at post time on the caller's thread; when disconnected the entry is
     * discarded, not queued for later.
     */
    public final void postEvent(LogEntry event) {
        if (!this.authService.isConnected()) {
            return;
        }
        // save runs before accept, so bus subscribers only see entries already passed to the
        // repository.
        this.worker.schedule(() -> {
            this.loggingRepository.save(event);
            this.logEntryEventBus.accept(event);
        });
    }

    /**
     * Suspending counterpart of postEvent: it uses the same connection check, but the caller waits
     * until the entry is saved and published on ioContext.
     */
    public final Object processSuspending(final LogEntry event, Continuation<? super Unit> continuation) {
        // When disconnected it returns Unit without suspending, and nothing is saved or published.
        if (!this.authService.isConnected()) {
            return Unit.INSTANCE;
        }
        // Saves the entry and publishes it on the I/O context.
        @DebugMetadata(c = "com.example.sdk.internal.common.logging.PersistingEventLogger$processSuspending$2", f = "PersistingEventLogger.kt", l = {}, m = "invokeSuspend")
        final class ProcessSuspendingLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            ProcessSuspendingLambda(Continuation<? super ProcessSuspendingLambda> completion) {
                super(2, (Continuation) completion);
            }

            @NotNull
            @Override
            public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new ProcessSuspendingLambda((Continuation) completion);
            }

            @Override
            public final Object invoke(@NotNull CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((ProcessSuspendingLambda) (Continuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(@NotNull Object obj) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, before any save happens.
                ResultKt.throwOnFailure(obj);
                PersistingEventLogger.this.loggingRepository.save(event);
                PersistingEventLogger.this.logEntryEventBus.accept(event);
                return Unit.INSTANCE;
            }
        }
        // withContext runs the lambda on ioContext and resumes the caller when it finishes; an
        // exception from save or accept reaches the caller.
        Object withContext = kotlinx.coroutines.BuildersKt.withContext(this.ioContext, new ProcessSuspendingLambda(null), continuation);
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
    }

    /**
     * Logs at NOTICE with status 0 and suspends until the entry is stored.
     */
    @Override
    public Object logSuspending(@NotNull String tag, @NotNull String message, @NotNull Continuation<? super Unit> continuation) {
        LogEntry event = createEvent(LogLevel.NOTICE, tag, message, 0);
        Object result = processSuspending(event, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Builds a message for each WatchdogResult variant, writes it to Timber, then stores it as an
     * ERROR entry with status 0.
     */
    @Override
    public Object logFlowError(@NotNull String tag, @NotNull String flow, @NotNull WatchdogResult watchdogResult, @NotNull Continuation<? super Unit> continuation) {
        String message;
        // Error gives error in F flow: cause; Cancelled gives F watchdog timeout before initial
        // event; Timeout gives F watchdog timeout.
        if (watchdogResult instanceof WatchdogResult.Error) {
            message = "error in " + flow + " flow: " + ((WatchdogResult.Error) watchdogResult).cause;
        } else if (Intrinsics.areEqual(watchdogResult, WatchdogResult.Cancelled.instance)) {
            message = flow.concat(" watchdog timeout before initial event");
        } else {
            if (!Intrinsics.areEqual(watchdogResult, WatchdogResult.Timeout.instance)) {
                // Any other WatchdogResult value aborts with NoWhenBranchMatchedException before
                // anything is logged or stored.
                throw new NoWhenBranchMatchedException();
            }
            message = flow.concat(" watchdog timeout");
        }
        // Only Error carries a throwable, which is passed to Timber so its stack trace is logged;
        // Timber.tag applies only to the next log call on this thread.
        if (watchdogResult instanceof WatchdogResult.Error) {
            Timber.Forest forest = Timber.Forest;
            forest.tag(tag);
            forest.e(((WatchdogResult.Error) watchdogResult).cause, message);
        } else {
            Timber.Forest forest2 = Timber.Forest;
            forest2.tag(tag);
            forest2.e(message);
        }
        LogEntry event = createEvent(LogLevel.ERROR, tag, message, 0);
        Object result = processSuspending(event, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Works like log, but the given code becomes the entry's status.
     */
    @Override
    public void logWithCode(@NotNull LogLevel level, @NotNull String tag, @NotNull String message, int code) {
        Intrinsics.checkNotNullParameter(message, "message");
        postEvent(createEvent(level, tag, message, code));
    }
}

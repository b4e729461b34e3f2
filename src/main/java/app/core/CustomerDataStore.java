/*
 * Builds check-out events as CiCoAction records, saves them through the local data source and then
 * triggers an upload. Each event takes its user and recording ids from the check-in information
 * provider. open first resolves a check-in position, taken from a beacon station or from a lookup
 * step, and then hands it, together with a fresh token, to CheckInFlatMapper. One pending checkout
 * action id is kept in shared preferences under a fixed key: attach writes it, getSession reads it
 * and close removes it.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;

import java.time.Instant;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import com.siemens.mobility.common.time.DeviceClock;

public class CustomerDataStore implements RemoteCallHandler {
    public final Context context;
    public final TimeProvider timeSource;
    public final UploadService executor;
    public final LocalDataSource storage;
    public final Repository checkInInfoProvider;
    public final DeviceClock locationClient;
    public final Analytics ticketRepository;
    public final RuntimeConfig requestFactory;
    public final EventLogger logger;
    public final SdkConfiguration networkStatus;
    /**
     * Holds the pending checkout action id that attach, getSession and close share.
     */
    public final SharedPreferences preferences;
    /**
     * Its primaryScheduler is where open observes the resolved position and where createChannel
     * subscribes.
     */
    public final SchedulerBundle scheduler;

    // preferences key of the pending checkout action
    private static final String PENDING_CHECKOUT_ACTION_NAME = "PENDING_CHECKOUT_ACTION_NAME";

    /** Constructor */
    public CustomerDataStore(
            Context context,
            TimeProvider timeSource,
            DeviceClock locationClient,
            UploadService executor,
            LocalDataSource storage,
            Repository checkInInfoProvider,
            Analytics ticketRepository,
            RuntimeConfig requestFactory,
            EventLogger logger,
            SdkConfiguration networkStatus,
            SchedulerBundle scheduler,
            SharedPreferences preferences) {
        this.context = context;
        this.timeSource = timeSource;
        this.locationClient = locationClient;
        this.executor = executor;
        this.storage = storage;
        this.checkInInfoProvider = checkInInfoProvider;
        this.ticketRepository = ticketRepository;
        this.requestFactory = requestFactory;
        this.logger = logger;
        this.networkStatus = networkStatus;
        this.scheduler = scheduler;
        this.preferences = preferences;

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(Priority.PRIORITY_HIGH_ACCURACY);
        TimeUnit unit = TimeUnit.SECONDS;
        locationRequest.setInterval(unit.toMillis(0L));
        // Set after the interval change, so the fastest interval is 10 s = 10000 ms.
        locationRequest.setFastestInterval(unit.toMillis(10L));
        locationRequest.setMaxWaitTime(unit.toMillis(0L));
    }


    /** {@inheritDoc} */
    @Override
    public io.reactivex.rxjava3.core.Completable open(CiBoCheckInParameters parameters) {
        // The UUID is drawn once, when open is called, so resubscribing to the returned
        // Completable reuses the same token. A beacon-found station supplies its center directly.
        // Any other origin first runs the context-based DeferredAction, logging a failure under
        // CheckIn, and then takes its value from a Single driven by RecentRecordsSubscriber.
        Objects.requireNonNull(parameters);
        String token = UUID.randomUUID().toString();

        NamedItem station = parameters.nearbyTransportStation;
        Single source;

        // nearbyTransportStation and its origin must both be non-null, because origin.equals is
        // called directly.
        if (station.origin.equals(SignalOrigin.BEACON)) {
            source = io.reactivex.rxjava3.core.Single.just(station.center);
        } else {
            DeferredAction lookup = new DeferredAction(0, context);
            Completable tickets = Completable.fromAction(lookup);
            EventLogger eventLogger = logger;
            Objects.requireNonNull(eventLogger);
            Consumer<Throwable> onError = error -> eventLogger.log(LogLevel.ERROR, "CheckIn", "location request failed: " + error);
            // doOnError only logs. The error still propagates, so andThen never subscribes to the
            // Single and the returned Completable fails.
            Completable loggedTickets = tickets.doOnError(onError);
            RecentRecordsSubscriber mapper = new RecentRecordsSubscriber(this);
            source = loggedTickets.andThen(Single.create(mapper));
        }

        // From here downstream, including CheckInFlatMapper, work runs on the primary scheduler;
        // the source is subscribed on the subscriber's thread.
        Single observed = source.observeOn(scheduler.primaryScheduler);
        CheckInFlatMapper flatMapper = new CheckInFlatMapper(this, token, parameters);
        return observed.flatMapCompletable(flatMapper);
    }

    /** {@inheritDoc} */
    @Override
    public ActionName getSession() {
        // -1 is the default for a missing key, so a stored negative id also reads as no session.
        // Any other value is mapped back through ActionName.Companion.fromCode.
        int session = preferences.getInt(PENDING_CHECKOUT_ACTION_NAME, -1);
        if (session < 0) return null;

        return ActionName.Companion.fromCode(session);
    }

    /** {@inheritDoc} */
    @Override
    public void close() {
        // apply updates the in-memory preferences at once and writes to disk later, so an
        // immediately following getSession already returns null.
        preferences.edit().remove(PENDING_CHECKOUT_ACTION_NAME).apply();
    }

    /** {@inheritDoc} */
    @Override
    public void setListener(CheckOutParameters parameters) {
        // Error actions go through sendRequest, which logs a warning and stamps the event with the
        // current time. Other actions keep the timestamp from the parameters. Both branches save
        // the event without a signal origin and then schedule an upload.
        ActionName action = parameters.actionName;
        if (action.isError) {
            sendRequest(action, (String) null, parameters.coordinates);
        } else {
            Instant timestamp = parameters.timestamp;
            GeoCoordinates coordinates = parameters.coordinates;
            // Check-in information must exist here, because its userId and recordingId are read
            // directly.
            CheckInInformation checkInInformation = checkInInfoProvider.getClock();
            CiCoAction event = CiCoAction.create(action, coordinates, (SignalOrigin) null, timestamp, checkInInformation.userId, checkInInformation.recordingId);
            storage.save(event);
            executor.scheduleUpload();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void attach(ActionName action) {
        // Stores the action's numeric id for getSession to decode. Because the key is fixed, each
        // call overwrites the previous one.
        preferences.edit()
                .putInt(PENDING_CHECKOUT_ACTION_NAME, action.id)
                .apply();
    }

    /** {@inheritDoc} */
    @Override
    public void sendRequest(ActionName action, String reason, GeoCoordinates coordinates) {
        // With reason "timeout" the message ends with the action followed by " timeout"; with a
        // null reason nothing is appended.
        logger.log(LogLevel.WARNING, "CiBo", "Performing checkout due to an error: " + action + (reason == null ? "" : " ".concat(reason)));
        Instant now = timeSource.now();
        CheckInInformation checkInInformation = checkInInfoProvider.getClock();
        CiCoAction event = CiCoAction.create(action, coordinates, null, now, checkInInformation.userId, checkInInformation.recordingId);
        storage.save(event);
        executor.scheduleUpload();
    }

    /** {@inheritDoc} */
    @SuppressLint("ApplySharedPref")
    @Override
    public io.reactivex.rxjava3.core.Completable createChannel(ActionName action, GeoCoordinates coordinates) {
        // Unlike setListener, this tags the event with SignalOrigin.GEO and the current time. A
        // missing check-in throws at call time, before any Completable exists. The save, the
        // RunnableTask2 step and the upload action run in sequence on the primary scheduler, and
        // only once the Completable is subscribed.
        SignalOrigin checkInFrom = SignalOrigin.GEO;

        CheckInInformation checkInInformation = checkInInfoProvider.getClock();
        if (checkInInformation == null) {
            throw new IllegalStateException("CheckInInformation could not be found!");
        }

        CiCoAction checkOutEvent = CiCoAction.create(action, coordinates, checkInFrom, timeSource.now(), checkInInformation.userId, checkInInformation.recordingId);

        // RunnableTask2 runs only after the save completes; a failed save skips both it and the
        // upload.
        io.reactivex.rxjava3.core.Completable stored = Completable.fromAction(() -> storage.save(checkOutEvent)).doOnComplete(new RunnableTask2(1, this)::run);
        UploadService uploadService = executor;
        Objects.requireNonNull(uploadService);
        return stored
                .andThen(Completable.fromAction(new DeferredAction(1, uploadService)))
                .subscribeOn(scheduler.primaryScheduler);
    }
}

/*
 * Keeps a NetworkClock synchronized in the background. The constructor builds an interval on the
 * io scheduler that fires at once and then every two hours. start subscribes to that interval and
 * calls synchronize on each tick. stop cancels it. A failed sync is logged and swallowed, so the
 * schedule keeps running.
 */
package com.siemens.mobility.common.time;

import androidx.annotation.NonNull;

import com.siemens.mobility.common.logging.Logger;
import com.siemens.mobility.common.rx.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Flowable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class NetworkClockSyncService {
    private static final String TAG = NetworkClockSyncService.class.getSimpleName();
    //once every two hours
    private static final int TIME_INTERVAL_IN_SECONDS = 60 * 60 * 2;

    private final Flowable<Long> syncTrigger;
    private final CompositeDisposable syncSubscription = new CompositeDisposable();
    private final NetworkClock networkClock;
    private final Logger logger;

    @Inject
    public NetworkClockSyncService(@NonNull NetworkClock networkClock,
                                   @NonNull RxSchedulers rxSchedulers,
                                   @NonNull Logger logger) {
        this.networkClock = Objects.requireNonNull(networkClock);
        this.logger = Objects.requireNonNull(logger);
        Flowable<Long> ticks =
                Flowable.interval(
                        0,
                        TIME_INTERVAL_IN_SECONDS,
                        TimeUnit.SECONDS,
                        Objects.requireNonNull(rxSchedulers).getIoScheduler());
        // Ticks that arrive while downstream has no outstanding request are dropped instead of
        // raising MissingBackpressureException.
        this.syncTrigger = ticks.onBackpressureDrop();
    }

    public void start() {
        // Clearing first disposes any earlier subscription, so a second start restarts the
        // schedule with an immediate sync instead of running two schedules.
        syncSubscription.clear();
        // onErrorResumeNext turns a failed synchronize into an empty stream, so the error never
        // reaches the interval, which would otherwise end.
        syncSubscription.add(syncTrigger
                .flatMap(timeout ->
                        networkClock.synchronize()
                                .doOnError(throwable -> logger.warn(TAG, new StringBuilder("NTP Sync failed: ").append(throwable.getMessage()).toString()))
                                .toFlowable()
                                .onErrorResumeNext(Flowable.empty()))
                .subscribe());
    }

    /**
     * clear, unlike dispose, leaves the container usable, so start can be called again after stop.
     */
    public synchronized void stop() {
        syncSubscription.clear();
    }
}

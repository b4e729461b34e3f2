/*
 * Implements NetworkClock with NTP. synchronize queries every configured server, keeps the reply
 * with the shortest round trip, and stores a reference through the persister. That reference pairs
 * a network timestamp with the elapsed realtime read just after the reply arrived. Reads add the
 * elapsed realtime passed since then to the stored timestamp. ensureIsSynchronized first drops a
 * reference that no longer matches the device, then synchronizes only if none is left. Without a
 * reference, dates come from the device clock and are marked unsynchronized.
 */
package com.siemens.mobility.common.time.ntp;

import android.accounts.NetworkErrorException;
import android.annotation.TargetApi;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.siemens.mobility.common.Optional;
import com.siemens.mobility.common.time.DeviceClock;
import com.siemens.mobility.common.time.NetworkClock;
import com.siemens.mobility.common.time.NetworkDate;
import com.siemens.mobility.common.time.ntp.model.NTPResponse;
import com.siemens.mobility.common.time.ntp.model.NtpTimeReference;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;
import java.time.Duration;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;

public class NtpClock implements NetworkClock {

    /**
     * Both servers are queried on every synchronize, and the reply with the shortest round trip
     * wins. The system property "ntp.servers" (host names separated by commas) names others.
     */
    @VisibleForTesting
    static final List<String> NTP_SERVERS =
            new ArrayList<>(Arrays.asList(System.getProperty("ntp.servers",
                    "0.de.pool.ntp.org,"
                    + "1.de.pool.ntp.org").trim().split("\\s*,\\s*")));

    /**
     * Tolerance used when comparing wall-clock drift against the stored reference; a gap of
     * exactly 60,000 ms still passes.
     */
    @VisibleForTesting
    static final Duration MAX_INTERPOLATED_NTP_TO_LOCAL_TIMESTAMP_DURATION = Duration.ofMinutes(1);

    private final NTPRequestHandler ntpRequestHandler;
    private final NtpTimeReferencePersister ntpTimeReferencePersister;
    private final DeviceClock deviceClock;

    @Inject
    public NtpClock(NtpTimeReferencePersister ntpTimeReferencePersister,
                    NTPRequestHandler ntpRequestHandler,
                    DeviceClock deviceClock) {
        this.ntpTimeReferencePersister = Objects.requireNonNull(ntpTimeReferencePersister);
        this.ntpRequestHandler = Objects.requireNonNull(ntpRequestHandler);
        this.deviceClock = Objects.requireNonNull(deviceClock);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void clearNtpTimeReferenceIfInvalid() {
        Optional<NtpTimeReference> ntpTimeReferenceOptional = ntpTimeReferencePersister.read();
        if (!ntpTimeReferenceOptional.isPresent()) {
            return;
        }
        NtpTimeReference ntpTimeReference = ntpTimeReferenceOptional.get();

        // elapsedRealtime restarts at boot, so a reading below the stored one means the reference
        // came from an earlier boot and is discarded.
        if (elapsedRealTime() < ntpTimeReference.getElapsedRealTime()) {
            ntpTimeReferencePersister.clear();
            return;
        }

        OffsetDateTime timestamp = interpolateNtpTimestamp(ntpTimeReference, elapsedRealTime());
        OffsetDateTime currentTime = Instant.ofEpochMilli(currentTimeMillis()).atOffset(ZoneOffset.UTC);
        // Example: the reference's stored duration is 2 s, and the current wall time is 65 s after
        // the interpolated NTP time. The gap is 63 s, which exceeds 60 s, so the reference is
        // cleared, as when the wall clock was changed.
        Duration durationBetweenInterpolatedTimestampAndCurrentTime = Duration.between(timestamp, currentTime);
        if (isDifferenceBetweenDurationsGreaterThanThreshold(
                durationBetweenInterpolatedTimestampAndCurrentTime,
                ntpTimeReference.getDurationBetweenNtpAndSystemTimestamp())) {
            ntpTimeReferencePersister.clear();
        }
    }

    private long currentTimeMillis() {
        return deviceClock.currentTimeMillis();
    }

    private long elapsedRealTime() {
        return deviceClock.elapsedRealTime();
    }

    /**
     * The first reply is taken, then replaced only by a strictly shorter round trip, so on ties
     * the earlier entry in the list wins. An empty input yields an empty Optional.
     */
    private static Optional<NTPResponse> getNtpResponseWithSmallestRoundTrip(Iterable<NTPResponse> ntpResponses) {
        Optional<NTPResponse> result = Optional.empty();
        for (NTPResponse response: ntpResponses) {
            if (!result.isPresent()) {
                result = Optional.of(response);
            }
            else if (response.calculateRoundTripTime() < result.get().calculateRoundTripTime()) {
                result = Optional.of(response);
            }
        }
        return result;
    }


    @TargetApi(Build.VERSION_CODES.O)
    private static OffsetDateTime interpolateNtpTimestamp(NtpTimeReference ntpTimeReference, long currentElapsedRealtime) {
        // Example: reference elapsed 5,000 and current 8,500 add 3,500 ms to the stored NTP
        // timestamp; a smaller current value yields an earlier time.
        Duration elapsedRealtimeDuration = Duration.ofMillis(
                currentElapsedRealtime - ntpTimeReference.getElapsedRealTime());
        return ntpTimeReference.getNtpTimestamp().plus(elapsedRealtimeDuration.toMillis(),
                ChronoUnit.MILLIS);
    }


    @TargetApi(Build.VERSION_CODES.O)
    private static boolean isDifferenceBetweenDurationsGreaterThanThreshold(Duration a, Duration b) {
        // The two durations are compared by the absolute millisecond difference, so drift in
        // either direction counts.
        return a
                .minus(b).abs()
                .toMillis() > NtpClock.MAX_INTERPOLATED_NTP_TO_LOCAL_TIMESTAMP_DURATION.toMillis();
    }

    @Override
    @NonNull
    public Completable ensureIsSynchronized() {
        // The check and the clearing run when this method is called, not when the returned
        // Completable is subscribed.
        clearNtpTimeReferenceIfInvalid();

        if (ntpTimeReferencePersister.read().isPresent()) {
            return Completable.complete();
        }
        return synchronize();
    }

    @Override
    @NonNull
    public NetworkDate getNetworkDate() {
        return getNetworkDateForElapsedRealTime(elapsedRealTime());
    }

    @NonNull
    @Override
    public NetworkDate getNetworkDateForElapsedRealTime(long elapsedRealtime) {
        Optional<NtpTimeReference> ntpTimeReferenceOptional = ntpTimeReferencePersister.read();
        Date date;

        if (ntpTimeReferenceOptional.isPresent()) {
            OffsetDateTime ntpTimeStamp = interpolateNtpTimestamp(ntpTimeReferenceOptional.get(), elapsedRealtime);
            date = Date.from(ntpTimeStamp.toInstant());
            return new NetworkDate(date, true);
        } else {
            //FallBack to system time
            date = new Date(deviceClock.currentTimeMillis() - deviceClock.elapsedRealTime() + elapsedRealtime);
            return new NetworkDate(date, false);
        }
    }

    @Override
    @NonNull
    @TargetApi(Build.VERSION_CODES.Q)
    public Completable synchronize() {
        // getNtpDate completes empty for any failure, so one unreachable server does not fail the
        // others. Each blocking query runs inside the Maybe's subscribe, so servers are asked one
        // after another on the same io thread, up to the socket timeout each. When every query
        // fails, the list is empty and NetworkErrorException fails the Completable.
        return Observable.fromIterable(NTP_SERVERS)
                .subscribeOn(Schedulers.io())
                .flatMapMaybe(ntpRequestHandler::getNtpDate)
                .toList()
                .map(NtpClock::getNtpResponseWithSmallestRoundTrip)
                .flatMapCompletable(ntpResponses -> Completable.fromAction(() -> {
                    if (!ntpResponses.isPresent()) {
                        throw new NetworkErrorException("NTP Sync failed.");
                    }

                    OffsetDateTime responseTime = ntpResponses.get().calculateResponseTimePlusOffset();
                    OffsetDateTime originateTime = Instant.ofEpochMilli(ntpResponses.get().getOriginateTime()).atOffset(ZoneOffset.UTC);

                    // The stored elapsed value is the response's up time, read right after the
                    // reply arrived, so later interpolation counts from that moment.
                    ntpTimeReferencePersister.write(new NtpTimeReference(responseTime, originateTime, ntpResponses.get().getResponseUpTime()));
                }));
    }
}

/*
 * Keeps one NtpTimeReference in SharedPreferences as three long entries and rebuilds it later, so
 * a time reference outlives the process. write and clear change the same three keys together in
 * one editor applied at once. read returns a reference only when all three keys are present and
 * non-negative. Timestamps are stored as epoch milliseconds and come back at UTC offset.
 */
package com.siemens.mobility.common.time.ntp;

import android.content.SharedPreferences;

import com.siemens.mobility.common.Optional;
import com.siemens.mobility.common.time.ntp.model.NtpTimeReference;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

public class NtpTimeReferencePersister {

    /**
     * These three keys are always written and removed together, and read treats the absence of any
     * one of them as no stored reference.
     */
    private static final String NTP_TIMESTAMP_KEY = "ntp_timestamp";
    private static final String SYSTEM_TIMESTAMP_KEY = "system_timestamp";
    private static final String ELAPSED_REAL_TIME_KEY = "elapsed_real_time";

    private final SharedPreferences sharedPreferences;

    public NtpTimeReferencePersister(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public void clear() {
        sharedPreferences.edit()
                .remove(NTP_TIMESTAMP_KEY)
                .remove(SYSTEM_TIMESTAMP_KEY)
                .remove(ELAPSED_REAL_TIME_KEY)
                .apply();
    }

    public Optional<NtpTimeReference> read() {
        // A default of -1 marks a missing key; because the check below rejects any negative value,
        // a stored negative value also reads as absent.
        long ntpTimestamp = sharedPreferences.getLong(NTP_TIMESTAMP_KEY, -1);
        long systemTimestamp = sharedPreferences.getLong(SYSTEM_TIMESTAMP_KEY, -1);
        long elapsedRealTime = sharedPreferences.getLong(ELAPSED_REAL_TIME_KEY, -1);

        if (ntpTimestamp < 0 || systemTimestamp < 0 || elapsedRealTime < 0) {
            return Optional.empty();
        }

        OffsetDateTime ntpTime = Instant.ofEpochMilli(ntpTimestamp).atOffset(ZoneOffset.UTC);
        OffsetDateTime systemTime = Instant.ofEpochMilli(systemTimestamp).atOffset(ZoneOffset.UTC);

        return Optional.of(new NtpTimeReference(ntpTime, systemTime, elapsedRealTime));
    }

    public void write(NtpTimeReference ntpTimeReference) {
        // Only epoch milliseconds are stored, so sub-millisecond precision and the original zone
        // offset are dropped; a reference written at +02:00 reads back as the same instant at UTC.
        sharedPreferences.edit()
                .putLong(NTP_TIMESTAMP_KEY, ntpTimeReference.getNtpTimestamp().toInstant().toEpochMilli())
                .putLong(SYSTEM_TIMESTAMP_KEY, ntpTimeReference.getSystemTimestamp().toInstant().toEpochMilli())
                .putLong(ELAPSED_REAL_TIME_KEY, ntpTimeReference.getElapsedRealTime())
                .apply();
    }
}

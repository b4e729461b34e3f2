/*
 * Pairs a Date with a flag that tells whether it was derived from a network sync or from the
 * device clock fallback. It also offers the same moment as java.time values.
 */
package com.siemens.mobility.common.time;

import android.annotation.TargetApi;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.Date;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

public class NetworkDate {
    private Date date;
    private boolean isSynchronized;

    public NetworkDate(@NonNull Date date, boolean sync) {
        this.date = date;
        this.isSynchronized = sync;
    }

    @NonNull
    public Date getDate() {
        return date;
    }

    /**
     * TargetApi only silences lint; Date.toInstant and java.time still need API level 26 at
     * runtime.
     */
    @NonNull
    @TargetApi(Build.VERSION_CODES.O)
    public Instant getInstant() {
        return date.toInstant();
    }

    @TargetApi(Build.VERSION_CODES.O)
    @NonNull
    public OffsetDateTime getInstantAtOffsetUtc() {
        Instant instant = getInstant();
        return instant.atOffset(ZoneOffset.UTC);
    }

    public boolean isSynchronized() {
        return isSynchronized;
    }
}

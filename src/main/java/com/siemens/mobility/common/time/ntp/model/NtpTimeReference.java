/*
 * Immutable holder that keeps an NTP timestamp, a system timestamp and an elapsed-real-time count
 * together, in the form NtpTimeReferencePersister writes and reads back.
 */
package com.siemens.mobility.common.time.ntp.model;

import java.time.Duration;
import java.time.OffsetDateTime;

public class NtpTimeReference {

    private final OffsetDateTime ntpTimestamp;
    private final OffsetDateTime systemTimestamp;
    private final long elapsedRealTime;

    public NtpTimeReference(
            OffsetDateTime ntpTimestamp,
            OffsetDateTime systemTimestamp,
            long elapsedRealTime
    ) {
        this.ntpTimestamp = ntpTimestamp;
        this.systemTimestamp = systemTimestamp;
        this.elapsedRealTime = elapsedRealTime;
    }

    /**
     * Positive when the system timestamp is later than the NTP one: NTP 10:00:00 and system
     * 10:00:02 give PT2S, while the reverse order gives PT-2S.
     */
    public Duration getDurationBetweenNtpAndSystemTimestamp() {
        return Duration.between(ntpTimestamp, systemTimestamp);
    }

    public long getElapsedRealTime() {
        return elapsedRealTime;
    }

    public OffsetDateTime getNtpTimestamp() {
        return ntpTimestamp;
    }

    public OffsetDateTime getSystemTimestamp() {
        return systemTimestamp;
    }
}

/*
 * Immutable record of one NTP exchange's timestamps, built through the nested Builder and backed
 * by AutoValue_NTPResponse. From the originate, receive, transmit and response stamps, read as
 * epoch milliseconds, it derives the round-trip delay and a corrected current time.
 */
package com.siemens.mobility.common.time.ntp.model;

import com.google.auto.value.AutoValue;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

@AutoValue
public abstract class NTPResponse {

    public static Builder builder() {
        return new AutoValue_NTPResponse.Builder();
    }

    public abstract long getReferenceTime();

    public abstract long getOriginateTime();

    public abstract long getReceiveTime();

    public abstract long getTransmitTime();

    public abstract long getResponseUpTime();

    public abstract long getResponseTime();

    public long calculateRoundTripTime() {
        // Total elapsed time minus time spent on the server: with originate 1000, receive 1600,
        // transmit 1610 and response 1030 the result is 30 - 10 = 20.
        return getResponseTime() - getOriginateTime() - (getTransmitTime() - getReceiveTime());
    }

    public OffsetDateTime calculateResponseTimePlusOffset() {
        long timestamp = getResponseTime() + calculateOffset();
        return Instant.ofEpochMilli(timestamp).atOffset(ZoneOffset.UTC);
    }

    /**
     * Averages the two one-way differences; with the numbers above, (600 + 580) / 2 = 590, so
     * calculateResponseTimePlusOffset returns epoch millisecond 1620 at UTC. Integer division
     * truncates an odd sum toward zero.
     */
    private long calculateOffset() {
        long requestDuration = getReceiveTime() - getOriginateTime();
        long responseDuration = getTransmitTime() - getResponseTime();

        return (requestDuration + responseDuration) / 2;
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setReferenceTime(long referenceTime);

        public abstract Builder setOriginateTime(long originateTime);

        public abstract Builder setReceiveTime(long receiveTime);

        public abstract Builder setTransmitTime(long transmitTime);

        public abstract Builder setResponseUpTime(long responseUpTime);

        public abstract Builder setResponseTime(long responseTime);

        public abstract NTPResponse build();

    }
}

/*
 * Concrete immutable value class behind NTPResponse, holding the six long timestamps passed in by
 * its nested Builder. The private constructor is reached only through Builder.build, which first
 * checks that every property was set. The accessors return the fields, and equals, hashCode and
 * toString are all derived from those accessors, so two responses with the same six values behave
 * as equal map keys.
 */
package com.siemens.mobility.common.time.ntp.model;

final class AutoValue_NTPResponse extends NTPResponse {

    private final long referenceTime;
    private final long originateTime;
    private final long receiveTime;
    private final long transmitTime;
    private final long responseUpTime;
    private final long responseTime;

    /**
     * Takes primitives, so the builder's boxed Long fields are unboxed at the call site; this is
     * why build verifies that none of them is null before calling.
     */
    private AutoValue_NTPResponse(
            long referenceTime,
            long originateTime,
            long receiveTime,
            long transmitTime,
            long responseUpTime,
            long responseTime) {
        this.referenceTime = referenceTime;
        this.originateTime = originateTime;
        this.receiveTime = receiveTime;
        this.transmitTime = transmitTime;
        this.responseUpTime = responseUpTime;
        this.responseTime = responseTime;
    }

    @Override
    public long getReferenceTime() {
        return referenceTime;
    }

    @Override
    public long getOriginateTime() {
        return originateTime;
    }

    @Override
    public long getReceiveTime() {
        return receiveTime;
    }

    @Override
    public long getTransmitTime() {
        return transmitTime;
    }

    @Override
    public long getResponseUpTime() {
        return responseUpTime;
    }

    @Override
    public long getResponseTime() {
        return responseTime;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any NTPResponse, not just this class, and compares the six values through the
        // accessors, so equality depends only on the timestamps.
        if (o instanceof NTPResponse) {
            NTPResponse that = (NTPResponse) o;
            return (this.getReferenceTime() == that.getReferenceTime())
                    && (this.getOriginateTime() == that.getOriginateTime())
                    && (this.getReceiveTime() == that.getReceiveTime())
                    && (this.getTransmitTime() == that.getTransmitTime())
                    && (this.getResponseUpTime() == that.getResponseUpTime())
                    && (this.getResponseTime() == that.getResponseTime());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Each long is folded to an int by XORing its upper 32 bits into its lower 32, then mixed
        // in after the running hash is multiplied by 1000003; for example a value of 0x1_0000_0002
        // folds to 3.
        h$ ^= (int) ((getReferenceTime() >>> 32) ^ getReferenceTime());
        h$ *= 1000003;
        h$ ^= (int) ((getOriginateTime() >>> 32) ^ getOriginateTime());
        h$ *= 1000003;
        h$ ^= (int) ((getReceiveTime() >>> 32) ^ getReceiveTime());
        h$ *= 1000003;
        h$ ^= (int) ((getTransmitTime() >>> 32) ^ getTransmitTime());
        h$ *= 1000003;
        h$ ^= (int) ((getResponseUpTime() >>> 32) ^ getResponseUpTime());
        h$ *= 1000003;
        h$ ^= (int) ((getResponseTime() >>> 32) ^ getResponseTime());
        return h$;
    }

    @Override
    public String toString() {
        // Lists all six values in declaration order under the NTPResponse name, whatever the
        // concrete class.
        return "NTPResponse{"
                + "referenceTime=" + getReferenceTime() + ", "
                + "originateTime=" + getOriginateTime() + ", "
                + "receiveTime=" + getReceiveTime() + ", "
                + "transmitTime=" + getTransmitTime() + ", "
                + "responseUpTime=" + getResponseUpTime() + ", "
                + "responseTime=" + getResponseTime()
                + "}";
    }

    /**
     * Mutable builder that records each setter's value in a boxed Long, where null means the
     * property has not been set yet; setters return this for chaining and may be called again,
     * with the last value kept.
     */
    static final class Builder extends NTPResponse.Builder {
        private Long referenceTime;
        private Long originateTime;
        private Long receiveTime;
        private Long transmitTime;
        private Long responseUpTime;
        private Long responseTime;

        @Override
        public NTPResponse.Builder setReferenceTime(long referenceTime) {
            this.referenceTime = referenceTime;
            return this;
        }

        @Override
        public NTPResponse.Builder setOriginateTime(long originateTime) {
            this.originateTime = originateTime;
            return this;
        }

        @Override
        public NTPResponse.Builder setReceiveTime(long receiveTime) {
            this.receiveTime = receiveTime;
            return this;
        }

        @Override
        public NTPResponse.Builder setTransmitTime(long transmitTime) {
            this.transmitTime = transmitTime;
            return this;
        }

        @Override
        public NTPResponse.Builder setResponseUpTime(long responseUpTime) {
            this.responseUpTime = responseUpTime;
            return this;
        }

        @Override
        public NTPResponse.Builder setResponseTime(long responseTime) {
            this.responseTime = responseTime;
            return this;
        }

        @Override
        public NTPResponse build() {
            // Collects the name of every unset property instead of failing on the first, so a
            // builder missing receiveTime and responseTime throws with "Missing required
            // properties: receiveTime responseTime".
            String missing = "";
            if (this.referenceTime == null) {
                missing += " referenceTime";
            }
            if (this.originateTime == null) {
                missing += " originateTime";
            }
            if (this.receiveTime == null) {
                missing += " receiveTime";
            }
            if (this.transmitTime == null) {
                missing += " transmitTime";
            }
            if (this.responseUpTime == null) {
                missing += " responseUpTime";
            }
            if (this.responseTime == null) {
                missing += " responseTime";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // All six fields are known to be non-null here, so unboxing them for the constructor
            // cannot throw.
            return new AutoValue_NTPResponse(
                    this.referenceTime,
                    this.originateTime,
                    this.receiveTime,
                    this.transmitTime,
                    this.responseUpTime,
                    this.responseTime);
        }
    }

}

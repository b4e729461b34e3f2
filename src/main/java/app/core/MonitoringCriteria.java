/*
 * Value classes for four kinds of monitoring criteria, each a subclass of one abstract base. Each
 * constructor fixes lookBehind itself (20000 for Activity, 1000 for the others) instead of taking
 * it as an argument. Every field, lookBehind included, takes part in equals, hashCode and
 * toString. Instances built from the same arguments are therefore equal and hash alike, so they
 * can serve as map keys or set members.
 */
package app.core;

public abstract class MonitoringCriteria {

    public static final class Activity extends MonitoringCriteria {
        public final long lookBehind;
        public final int threshold;
        public final ActivityType type;

        public Activity(ActivityType activityType, int threshold) {
            this.type = activityType;
            this.threshold = threshold;
            // Because lookBehind is fixed here, two Activity values can differ only by type and
            // threshold.
            this.lookBehind = 20000;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Activity)) {
                return false;
            }
            Activity other = (Activity) obj;
            if (this.type != other.type) {
                return false;
            }
            if (this.threshold != other.threshold) {
                return false;
            }
            return this.lookBehind == other.lookBehind;
        }

        @Override
        public final int hashCode() {
            // type must be non-null here, or hashCode throws NullPointerException. equals compares
            // type by reference with !=.
            return Long.hashCode(this.lookBehind) + TextInputHelper.hashInt(this.threshold, this.type.hashCode() * 31, 31);
        }

        @Override
        public final String toString() {
            return "Activity(type=" + this.type + ", threshold=" + this.threshold + ", lookBehind=" + this.lookBehind + ")";
        }
    }

    public static final class Beacon extends MonitoringCriteria {
        public final int minRssi;
        public final int rssiThreshold;
        public final long binLength;
        public final long lookBehind;

        public Beacon(int minRssi, int rssiThreshold, long binLength) {
            this.minRssi = minRssi;
            this.rssiThreshold = rssiThreshold;
            this.binLength = binLength;
            // lookBehind is fixed, so Beacon values differ only by the three constructor
            // arguments.
            this.lookBehind = 1000;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Beacon)) {
                return false;
            }
            Beacon other = (Beacon) obj;
            if (this.minRssi != other.minRssi) {
                return false;
            }
            if (this.rssiThreshold != other.rssiThreshold) {
                return false;
            }
            if (this.binLength != other.binLength) {
                return false;
            }
            return this.lookBehind == other.lookBehind;
        }

        @Override
        public final int hashCode() {
            // Fields are combined in the order minRssi, rssiThreshold, binLength, and lookBehind's
            // hash is added last. Changing this order changes the hash values but not equality.
            int hash = TextInputHelper.hashInt(this.rssiThreshold, Integer.hashCode(this.minRssi) * 31, 31);
            return Long.hashCode(this.lookBehind) + CommonUtils.combineHash(this.binLength, hash, 31);
        }

        @Override
        public final String toString() {
            return "Beacon(minRssi=" + this.minRssi + ", rssiThreshold=" + this.rssiThreshold + ", binLength=" + this.binLength + ", lookBehind=" + this.lookBehind + ")";
        }
    }

    public static final class Cruising extends MonitoringCriteria {
        public final double cruisingVelocity;
        public final long lookBehind;

        public Cruising(double cruisingVelocity) {
            this.cruisingVelocity = cruisingVelocity;
            this.lookBehind = 1000;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Cruising)) {
                return false;
            }
            Cruising other = (Cruising) obj;
            // Double.compare treats two NaN velocities as equal and treats 0.0 and -0.0 as
            // different. This matches Double.hashCode, so equal objects share a hash.
            if (Double.compare(this.cruisingVelocity, other.cruisingVelocity) != 0) {
                return false;
            }
            return this.lookBehind == other.lookBehind;
        }

        @Override
        public final int hashCode() {
            // For cruisingVelocity 0.0, Double.hashCode is 0, so the hash is 1000 from lookBehind
            // alone.
            return Long.hashCode(this.lookBehind) + Double.hashCode(this.cruisingVelocity) * 31;
        }

        @Override
        public final String toString() {
            return "Cruising(cruisingVelocity=" + this.cruisingVelocity + ", lookBehind=" + this.lookBehind + ")";
        }
    }

    /**
     * Criterion keyed by a minimum gap in milliseconds, with the same fixed lookBehind as Beacon
     * and Cruising.
     */
    public static final class LocationGap extends MonitoringCriteria {
        public final long minGapMillis;
        public final long lookBehind;

        public LocationGap(long minGapMillis) {
            this.minGapMillis = minGapMillis;
            this.lookBehind = 1000;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LocationGap)) {
                return false;
            }
            LocationGap other = (LocationGap) obj;
            if (this.minGapMillis != other.minGapMillis) {
                return false;
            }
            return this.lookBehind == other.lookBehind;
        }

        @Override
        public final int hashCode() {
            // For minGapMillis 5000 this gives 1000 + 5000 * 31 = 156000; for large values int
            // overflow wraps without error.
            return Long.hashCode(this.lookBehind) + Long.hashCode(this.minGapMillis) * 31;
        }

        @Override
        public final String toString() {
            return "LocationGap(minGapMillis=" + this.minGapMillis + ", lookBehind=" + this.lookBehind + ")";
        }
    }
}

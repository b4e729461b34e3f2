/*
 * Immutable value holding an int id and a long timestamp, with value-based equality, hashing and
 * text form.
 */
package app.core;

public final class HolidayEntity {
    private final int id;
    private final long timestamp;

    /**
     * The constructor takes the timestamp first and the id second, which is the reverse of the
     * order used in toString.
     */
    public HolidayEntity(long timestamp, int id) {
        this.id = id;
        this.timestamp = timestamp;
    }

    public final int getId() {
        return this.id;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Two entities are equal only when both id and timestamp match. An object of another type, or
     * null, is unequal.
     */
    public final boolean equals(Object o) {
        boolean zEquals;
        if (this == o) {
            zEquals = true;
        } else {
            if (!(o instanceof HolidayEntity)) {
                return false;
            }
            HolidayEntity hz = (HolidayEntity) o;
            if (this.id != hz.id) {
                return false;
            }
            zEquals = this.timestamp == hz.timestamp ? true : false;
        }
        return zEquals;
    }

    public final int hashCode() {
        // Hash is 31 times the id hash plus the timestamp hash. For id 2 and timestamp 5 it is
        // 2*31+5 = 67.
        int iHashCode = Integer.hashCode(this.id) * 31;
        return Long.hashCode(this.timestamp) + iHashCode;
    }

    public final String toString() {
        return "HolidayEntity(id=" + this.id + ", timestamp=" + this.timestamp + ")";
    }
}

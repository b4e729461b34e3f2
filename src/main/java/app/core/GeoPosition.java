/*
 * Immutable value record of one location fix: ids, owner and recording keys, a timestamp,
 * coordinates, optional altitude, velocity, accuracy and provider values, and an uploaded flag.
 * equals, hashCode and toString all cover all eleven fields. The constructor rejects a null
 * userId, recordingId or timeStamp, while the other reference fields may be null.
 */
package app.core;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

public final class GeoPosition {
    public final long id;

    public final String userId;
    
    public final String recordingId;

    public final Instant timeStamp;

    public final double latitude;

    public final double longitude;

    /**
     * Boxed so a missing value can be null; equals and hashCode handle the null case explicitly.
     */
    public final Double altitude;

    public final Float velocity;

    public final Float horizontalAccuracy;

    public final String provider;

    /**
     * Part of equality, so the same fix compares unequal before and after this flag changes.
     */
    public final boolean uploaded;

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        // The same reference returns true without any field being compared.
        if (this != other) {
            // A null argument or one of another type falls through to false.
            if (other instanceof GeoPosition) {
                GeoPosition that = (GeoPosition) other;
                long index_id = this.id;
                long index_that = that.id;
                // Coordinates use Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
                // unlike with ==.
                if (index_id == index_that && Intrinsics.areEqual(this.userId, that.userId) && Intrinsics.areEqual(this.recordingId, that.recordingId) && Intrinsics.areEqual(this.timeStamp, that.timeStamp) && Double.compare(this.latitude, that.latitude) == 0 && Double.compare(this.longitude, that.longitude) == 0 && Intrinsics.areEqual(this.altitude, that.altitude) && Intrinsics.areEqual(this.velocity, that.velocity) && Intrinsics.areEqual(this.horizontalAccuracy, that.horizontalAccuracy) && Intrinsics.areEqual(this.provider, that.provider) && this.uploaded == that.uploaded) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int hashCode = Long.hashCode(this.id);
        // Starts from the id hash times 31, then folds in userId, recordingId and timeStamp
        // through helpers that are given the running value and 31.
        int hashCode2 = TextUtils2.hashWithTime(this.timeStamp, TextUtils2.combineString(this.recordingId, TextUtils2.combineString(this.userId, hashCode * 31, 31), 31), 31);
        int hashCode3 = Strings2.hashDouble(this.longitude, Strings2.hashDouble(this.latitude, hashCode2, 31), 31);
        // From here each nullable field adds its hash, or 0 when null, and the total is then
        // multiplied by 31.
        hashCode3 = (hashCode3 + (this.altitude == null ? 0 : this.altitude.hashCode())) * 31;
        hashCode3 = (hashCode3 + (this.velocity == null ? 0 : this.velocity.hashCode())) * 31;
        hashCode3 = (hashCode3 + (this.horizontalAccuracy == null ? 0 : this.horizontalAccuracy.hashCode())) * 31;
        hashCode3 = (hashCode3 + (this.provider != null ? this.provider.hashCode() : 0)) * 31;
        // The flag adds 1 or 0 and is not multiplied, which ends the chain.
        return hashCode3 + (this.uploaded ? 1 : 0);
    }

    @Override
    public final String toString() {
        return TextUtils2.appendBoolean(new StringBuilder("GeoPosition(id=").append(this.id).append(", userId=").append(this.userId)
                .append(", recordingId=").append(this.recordingId).append(", timeStamp=").append(this.timeStamp).append(", latitude=").append(this.latitude)
                .append(", longitude=").append(this.longitude).append(", altitude=").append(this.altitude).append(", velocity=").append(this.velocity)
                .append(", horizontalAccuracy=").append(this.horizontalAccuracy).append(", provider=").append(this.provider).append(", uploaded="), this.uploaded,
                ")");
    }

    /**
     * Arguments are stored as given; beyond the three null checks nothing is validated, so
     * latitude and longitude are not range-checked.
     */
    public GeoPosition(long id, String userId, String recordingId, Instant timeStamp, double latitude, double longitude, Double altitude, Float velocity, Float horizontalAccuracy, String provider, boolean uploaded) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(recordingId, "recordingId");
        Intrinsics.checkNotNullParameter(timeStamp, "timeStamp");
        this.id = id;
        this.userId = userId;
        this.recordingId = recordingId;
        this.timeStamp = timeStamp;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.velocity = velocity;
        this.horizontalAccuracy = horizontalAccuracy;
        this.provider = provider;
        this.uploaded = uploaded;
    }
}

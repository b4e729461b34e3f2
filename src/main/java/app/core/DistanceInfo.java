/*
 * Immutable pair of a distance and a live distance, where a negative live distance stands for
 * none.
 */
package app.core;

public final class DistanceInfo {
    public final float distance;
    public final float liveDistance;

    public DistanceInfo(float distance, float liveDistance) {
        this.distance = distance;
        this.liveDistance = liveDistance;
    }

    public final float getDistance() {
        return this.distance;
    }

    public final boolean hasLiveDistance() {
        // Zero counts as a live distance; only negative values mark it as absent.
        return this.liveDistance >= 0;
    }

    public final float getLiveDistance() {
        return this.liveDistance;
    }
}

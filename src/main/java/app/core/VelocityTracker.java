package app.core;

/**
 * Estimates the speed of a drag, in pixels per second, from the samples of its last 100 ms.
 * Callers reset it by clearing sampleCount and the velocities.
 */
public final class VelocityTracker {
    public static final int MAX_SAMPLES = 20;
    public static final long WINDOW_MS = 100L;

    public final float[] xs = new float[MAX_SAMPLES];
    public final float[] ys = new float[MAX_SAMPLES];
    public final long[] times = new long[MAX_SAMPLES];
    /**
     * Samples added since the last reset; the newest MAX_SAMPLES are kept.
     */
    public int sampleCount;
    public float xVelocity;
    public float yVelocity;

    public final void addMovement(float x, float y, long time) {
        int index = this.sampleCount % MAX_SAMPLES;
        this.xs[index] = x;
        this.ys[index] = y;
        this.times[index] = time;
        this.sampleCount++;
    }

    /**
     * The velocity between the oldest sample inside the window and the newest one; 0 with fewer
     * than two samples or no time between them.
     */
    public final void computeVelocity() {
        this.xVelocity = 0f;
        this.yVelocity = 0f;
        int count = Math.min(this.sampleCount, MAX_SAMPLES);
        if (count < 2) {
            return;
        }
        int newest = (this.sampleCount - 1) % MAX_SAMPLES;
        int oldest = newest;
        for (int i = 1; i < count; i++) {
            int index = (newest - i + MAX_SAMPLES) % MAX_SAMPLES;
            if (this.times[newest] - this.times[index] > WINDOW_MS) {
                break;
            }
            oldest = index;
        }
        long duration = this.times[newest] - this.times[oldest];
        if (duration <= 0) {
            return;
        }
        this.xVelocity = (this.xs[newest] - this.xs[oldest]) * 1000f / duration;
        this.yVelocity = (this.ys[newest] - this.ys[oldest]) * 1000f / duration;
    }
}

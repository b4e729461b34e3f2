/*
 * Immutable bundle of recording settings: a maximum signal, a be-out signal threshold, a poll
 * interval and the detector specs. The list is stored as passed, not copied.
 */
package app.core;

import java.util.List;

public final class RecordingConfig {
    public final int maxSignal;
    public final int signalBeOutThreshold;
    public final long pollInterval;
    public final List<DetectorSpec> detectors;

    public RecordingConfig(int maxSignal, int signalBeOutThreshold, long pollInterval, List<DetectorSpec> detectors) {
        this.maxSignal = maxSignal;
        this.signalBeOutThreshold = signalBeOutThreshold;
        this.pollInterval = pollInterval;
        this.detectors = detectors;
    }
}

/*
 * Shares one Sentinel singleton as the constant sentinel marker.
 */
package app.core;

public interface Sentinels {
    Sentinel sentinel = Sentinel.INSTANCE;

    final class Sentinel {
        public static final Sentinel INSTANCE = new Sentinel();
    }
}

/*
 * Receives either an offline time value or a notice that none is available.
 */
package app.core;

public interface TimerCallback {
    void onUnavailable();

    void onTimeReceived(long offlineTime);
}

/*
 * Receives the events of a ClientBeOutState run: its start and end, state transitions with their
 * StartReason, check-out times, stations and throwables.
 */
package app.core;

public interface Reporter {
    void setProjectedCheckout(long correctedTimestamp);

    void reportStarted(ClientBeOutState state, boolean restored);

    void report(Throwable throwable);

    void reportStateChanged(ClientBeOutState previous, ClientBeOutState state, StartReason reason);

    void updateCheckOutTime(Long checkOutTime);

    void logStation(StationInfo stationInfo);

    void reportEnded(ClientBeOutState state);
}

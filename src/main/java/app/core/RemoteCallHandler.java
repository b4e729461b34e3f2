/*
 * Contract for a remote call session: opening and channel creation run asynchronously as RxJava
 * Completables, while the other calls are plain synchronous methods.
 */
package app.core;

import io.reactivex.rxjava3.core.Completable;

public interface RemoteCallHandler {
    Completable open(CiBoCheckInParameters parameters);

    ActionName getSession();

    void close();

    void setListener(CheckOutParameters parameters);

    void attach(ActionName action);

    void sendRequest(ActionName action, String reason, GeoCoordinates coordinates);

    Completable createChannel(ActionName action, GeoCoordinates coordinates);
}

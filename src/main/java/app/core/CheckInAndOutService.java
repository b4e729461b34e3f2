/*
 * Declares check-in and check-out channel operations: opening with parameters, creating a channel
 * for an action at coordinates, attaching, sending requests, setting a listener and closing.
 */
package app.core;

public interface CheckInAndOutService {
    void attach(ActionName actionName);

    void close();

    io.reactivex.rxjava3.core.Completable createChannel(ActionName actionName, Coordinates coordinates);

    ActionName getSession();

    CompletableFlatMap open(CiBoCheckInParameters listener);

    void sendRequest(ActionName actionName, String action, Coordinates context);

    void setListener(CheckOutParameters listener);
}

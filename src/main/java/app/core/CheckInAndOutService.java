package app.core;

/**
 * Session, channel and request calls are keyed by CheckOutAction. open returns a CompletableFlatMap.
 */
public interface CheckInAndOutService {
    void attach(CheckOutAction actionName);

    void close();

    CommunicationChannel createChannel(CheckOutAction actionName, Coordinates coordinates);

    CheckOutAction getSession();

    CompletableFlatMap open(CiBoCheckInParameters listener);

    void sendRequest(CheckOutAction actionName, String action, Coordinates context);

    void setListener(CheckOutParameters listener);
}

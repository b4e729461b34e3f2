package app.core;

import eos.CiCoActionName;

/**
 * Session, channel and request calls are keyed by CiCoActionName. open returns a CompletableFlatMap.
 */
public interface CheckInAndOutService {
    void attach(CiCoActionName actionName);

    void close();

    CommunicationChannel createChannel(CiCoActionName actionName, Coordinates coordinates);

    CiCoActionName getSession();

    CompletableFlatMap open(CiBoCheckInParameters listener);

    void sendRequest(CiCoActionName actionName, String action, Coordinates context);

    void setListener(CheckOutParameters listener);
}

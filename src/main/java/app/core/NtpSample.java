package app.core;

/**
 * One NTP answer: the server's reference, receive and transmit times, the local request and
 * response wall-clock times, and the elapsed realtime at the response (all in milliseconds).
 */
public final class NtpSample {
    public final long referenceTime;
    public final long requestTime;
    public final long receiveTime;
    public final long transmitTime;
    public final long responseTime;
    public final long elapsedRealtime;

    public NtpSample(long referenceTime, long requestTime, long receiveTime, long transmitTime, long responseTime, long elapsedRealtime) {
        this.referenceTime = referenceTime;
        this.requestTime = requestTime;
        this.receiveTime = receiveTime;
        this.transmitTime = transmitTime;
        this.responseTime = responseTime;
        this.elapsedRealtime = elapsedRealtime;
    }
}

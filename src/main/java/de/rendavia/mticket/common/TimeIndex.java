package de.rendavia.mticket.common;

/**
 * A server time together with the boot clock (SystemClock.elapsedRealtime) at which it was taken.
 */
public class TimeIndex {

    private long mServerTime;
    private long mElapsedTime;

    public TimeIndex(long serverTime, long elapsedTime) {
        mServerTime = serverTime;
        mElapsedTime = elapsedTime;
    }

    public long getServerTime() {
        return mServerTime;
    }

    public void setServerTime(long serverTime) {
        mServerTime = serverTime;
    }

    public long getElapsedTime() {
        return mElapsedTime;
    }

    public void setElapsedTime(long elapsedTime) {
        mElapsedTime = elapsedTime;
    }
}

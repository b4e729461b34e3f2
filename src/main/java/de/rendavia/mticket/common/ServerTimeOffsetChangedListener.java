package de.rendavia.mticket.common;

public interface ServerTimeOffsetChangedListener {

    /**
     * @param offset the new difference of server time to device time, in ms
     */
    void onServerTimeOffsetChanged(long offset);
}

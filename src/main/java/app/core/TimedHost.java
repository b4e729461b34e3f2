package app.core;

/**
 * One server of the journey planner with the outcome of the last request sent to it.
 */
public final class TimedHost {
    /**
     * Host name, with ":port" when the URL named one.
     */
    public final String host;
    public final String protocol;
    public final String url;
    /**
     * Duration of the last attempt in milliseconds.
     */
    public long duration = 0;
    public int responseCode = -1;
    public boolean successful = false;

    public TimedHost(String protocol, String host) {
        this.protocol = protocol;
        this.host = host;
        this.url = protocol + "://" + host;
    }

    /**
     * A host counts as successful when it answered without a server error: any code from 1 to
     * 499. A failed connection leaves the code at -1.
     */
    public final void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
        this.successful = responseCode > 0 && responseCode < 500;
    }
}

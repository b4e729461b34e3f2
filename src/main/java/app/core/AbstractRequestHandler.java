package app.core;

public abstract class AbstractRequestHandler {

    /**
     * Returns -1 unless overridden. Subclasses supply their own value in milliseconds.
     */
    public long getTimeoutMillis() {
        return -1L;
    }

    public abstract RequestResult createResult();

    public abstract void process(ej0 sink);
}

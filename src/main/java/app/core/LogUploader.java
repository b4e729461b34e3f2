package app.core;

import java.time.Instant;

/**
 * The data-economy window handed to the uploaders: while ACTIVE, events recorded since
 * {@link #since} are held back (withholding) or would be held back (withholding false). NONE and
 * DISABLED carry no window, so everything is uploaded.
 */
public final class LogUploader {
    public static final LogUploader NONE = new LogUploader(State.NONE, null, false);
    public static final LogUploader DISABLED = new LogUploader(State.DISABLED, null, false);

    public final State state;
    public final Instant since;
    public final boolean withholding;

    public LogUploader(Instant since, boolean withholding) {
        this(State.ACTIVE, since, withholding);
    }

    private LogUploader(State state, Instant since, boolean withholding) {
        this.state = state;
        this.since = since;
        this.withholding = withholding;
    }

    public enum State {
        NONE,
        DISABLED,
        ACTIVE
    }
}

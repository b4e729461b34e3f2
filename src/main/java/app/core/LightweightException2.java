package app.core;

/**
 * Reusable exception without a stack trace; a new instance is only created when {@code IS_TEST_RUN} is set.
 */
public final class LightweightException2 extends LightweightException {
    public static final LightweightException2 PREALLOCATED = new LightweightException2();

    static {
        // Only the shared instance gets the empty trace; new instances from getInstance keep
        // whatever the base constructor records.
        PREALLOCATED.setStackTrace(EMPTY_STACK_TRACE);
    }

    public static LightweightException2 getInstance() {
        return IS_TEST_RUN ? new LightweightException2() : PREALLOCATED;
    }

    public LightweightException2() {}

    public LightweightException2(Throwable cause) {
        super(cause);
    }
}

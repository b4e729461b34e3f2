/*
 * Supplies one preallocated exception with an empty stack trace for reuse, while test runs get a
 * fresh instance on each call.
 */
package app.core;

public final class CachedException extends LightweightException {
    public static final CachedException PREALLOCATED = new CachedException();

    static {
        // Clearing the stack trace once here means the shared instance never carries the trace of
        // the thread that first loaded the class.
        PREALLOCATED.setStackTrace(EMPTY_STACK_TRACE);
    }


    /**
     * Returns the same shared object on every non-test call, so callers must not attach per-call
     * state to it.
     */
    public static CachedException getInstance() {
        if (IS_TEST_RUN) {
            return new CachedException();
        }
        return PREALLOCATED;
    }
}

/*
 * Checked exception base whose fillInStackTrace skips stack capture. IS_TEST_RUN is true only when
 * the surefire.test.class.path system property exists at class load.
 */
package app.core;

public abstract class LightweightException extends Exception {
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
    public static final boolean IS_TEST_RUN;

    public LightweightException() {
    }

    public LightweightException(Throwable th) {
        super(th);
    }

    // No stack trace is captured
    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }

    static {
        IS_TEST_RUN = System.getProperty("surefire.test.class.path") != null;
    }
}

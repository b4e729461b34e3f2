/*
 * Helpers for RxJava-style error handling: they build null-value errors, unwrap throwables into
 * RuntimeException, and hold a shared throwable without a stack trace.
 */
package app.core;

public final class OperatorUtils {
    public static final AssociationIterator SILENT = new AssociationIterator("No further exceptions");

    public static NullPointerException nullValueError(String str) {
        return new NullPointerException(str.concat(" Null values are generally not allowed in 3.x operators and sources."));
    }

    /**
     * Errors are rethrown at once, RuntimeExceptions are returned unchanged, and any other
     * throwable is wrapped in a new RuntimeException for the caller to throw.
     */
    public static RuntimeException unwrapRuntime(Throwable th) {
        if (th instanceof Error) {
            throw ((Error) th);
        } else if (th instanceof RuntimeException) {
            return (RuntimeException) th;
        } else {
            return new RuntimeException(th);
        }
    }

    public static final class AssociationIterator extends Throwable {
        @Override
        public final Throwable fillInStackTrace() {
            return this;
        }

        public AssociationIterator(String str) {
            super(str);
        }
    }
}

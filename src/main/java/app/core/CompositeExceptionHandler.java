/*
 * Fans an uncaught exception out to every handler in the handlers list, in list order, and then to
 * defaultHandler last. Both fields must be set to non-null values before the handler is installed
 * on a thread, since uncaughtException dereferences them without checks.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeExceptionHandler implements Thread.UncaughtExceptionHandler {

    public ArrayList handlers;
    public Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {

        // If one handler throws, the loop stops, so later handlers and defaultHandler are not
        // called.
        Iterator it = handlers.iterator();
        while (it.hasNext()) {
            Thread.UncaughtExceptionHandler next = (Thread.UncaughtExceptionHandler) it.next();
            next.uncaughtException(thread, throwable);
        }

        defaultHandler.uncaughtException(thread, throwable);
    }
}

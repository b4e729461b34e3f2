/*
 * Uncaught-exception handler that runs each registered handler in list order and then the handler
 * that was the process default when this object was built. A handler that throws stops the chain,
 * so later handlers and the default are skipped.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public class ChainedExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    public final ArrayList handlers = new ArrayList();

    @Override
    public final void uncaughtException(Thread thread, Throwable exception) {
        Iterator it = this.handlers.iterator();
        while (it.hasNext()) {
            ((Thread.UncaughtExceptionHandler) it.next()).uncaughtException(thread, exception);
        }
        this.defaultHandler.uncaughtException(thread, exception);
    }
}

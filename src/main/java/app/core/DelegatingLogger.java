/*
 * Named target that forwards setName and reset to a delegate once one is assigned. Until then it
 * returns a no-op target in immediate mode, or otherwise a QueueLogger built once that writes to
 * the shared queue under the same name. Equality and hashing use only the name.
 */
package app.core;

import java.lang.reflect.Method;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.LogRecord;

public final class DelegatingLogger implements NamedTarget {

    /**
     * Volatile, so a delegate assigned on one thread is seen by resolveDelegate on others without
     * locking.
     */
    public volatile NamedTarget delegate;
    public Boolean available;
    public Method logMethod;
    public QueueLogger fallbackLogger;
    public final String name;
    public final Queue<StateHolder> queue;
    public final boolean immediate;

    public DelegatingLogger(String name, LinkedBlockingQueue queue, boolean immediate) {
        this.name = name;
        this.queue = queue;
        this.immediate = immediate;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final void setName(String name) {
        resolveDelegate().setName(name);
    }

    @Override
    public final void reset() {
        resolveDelegate().reset();
    }

    /**
     * Precedence is delegate, then NoOpTarget when immediate is set, then the fallback. The
     * QueueLogger is built on the first call and reused afterwards, so every queued entry lands in
     * the one queue passed to the constructor.
     */
    public final NamedTarget resolveDelegate() {
        if (delegate != null) {
            return delegate;
        }
        if (immediate) {
            return NoOpTarget.INSTANCE;
        }
        if (fallbackLogger == null) {
            QueueLogger logger = new QueueLogger();
            logger.logEntryTimestamp = this;
            logger.name = name;
            logger.entries = queue;
            fallbackLogger = logger;
        }
        return fallbackLogger;
    }

    /**
     * Looks up a public log(LogRecord) method on the delegate's class once and caches the answer
     * in available and the method in logMethod. Later calls return the cached answer without
     * reflection. A delegate must be set before the first call.
     */
    public final boolean hasLogMethod() {
        if (available != null)
            return available;
        try {
            logMethod = delegate.getClass().getMethod("log", LogRecord.class);
            available = Boolean.TRUE;
        } catch (NoSuchMethodException ex1) {
            available = Boolean.FALSE;
        }
        return available;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        // An exact class match is required, so only another DelegatingLogger with an equal name
        // compares equal.
        if (obj == null || DelegatingLogger.class != obj.getClass())
            return false;
        DelegatingLogger that = (DelegatingLogger) obj;
        return name.equals(that.name);
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }
}

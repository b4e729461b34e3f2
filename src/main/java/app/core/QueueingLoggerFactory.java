/*
 * Hands out one SubstituteLogger per name, all feeding one shared eventQueue, so logging events
 * from every logger collect in a single queue.
 */
package app.core;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;
import org.slf4j.event.SubstituteLoggingEvent;
import org.slf4j.helpers.SubstituteLogger;

public final class QueueingLoggerFactory implements ILoggerFactory {
    /**
     * Copied into each logger at creation, so changing it later affects only loggers created
     * afterwards.
     */
    public boolean initialized = false;
    public final HashMap loggers = new HashMap();
    public final LinkedBlockingQueue<SubstituteLoggingEvent> eventQueue = new LinkedBlockingQueue<>();

    @Override
    public final synchronized Logger getLogger(String name) {
        SubstituteLogger logger = (SubstituteLogger) this.loggers.get(name);
        if (logger == null) {
            logger = new SubstituteLogger(name, this.eventQueue, this.initialized);
            this.loggers.put(name, logger);
        }
        return logger;
    }
}

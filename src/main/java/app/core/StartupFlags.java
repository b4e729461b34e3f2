/*
 * Holds one process-wide atomic flag, which stays false until some code sets it.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

public final class StartupFlags {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}

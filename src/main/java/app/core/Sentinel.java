/*
 * Holds a single static final Object, LOCK, and nothing else.
 */
package app.core;

public final class Sentinel {
    public static final Object LOCK = new Object();
}

/*
 * Holds a single ResourceQueue, created with the holder and never replaced.
 */
package app.core;

public final class ResourceHolder {
    public final ResourceQueue queue = new ResourceQueue();
}

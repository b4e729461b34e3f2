/*
 * Exposes a single static, writable slot for a shared instance.
 */
package app.core;

public final class LayoutDataCache {
    public static LayoutDataCache instance;
}

/*
 * A holder whose only member is one public static slot for a shared instance.
 */
package app.core;

public final class TariffDataCache {
    public static TariffDataCache instance;
}

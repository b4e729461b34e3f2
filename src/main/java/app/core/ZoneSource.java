package app.core;

/**
 * Module object for the backend's zone id; ZoneIdProvider checks it before reading the zone.
 */
public final class ZoneSource {
    public static final ZoneSource INSTANCE = new ZoneSource();
}

package app.core;

/**
 * Payload of a station action row of type 3.
 */
public final class StationFeature {
}

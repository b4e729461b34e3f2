package app.core;

/**
 * Marker interface that adds no members to ConfigBase.
 */
public interface AppEventMarker extends ConfigBase {
}

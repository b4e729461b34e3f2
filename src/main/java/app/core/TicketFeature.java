package app.core;

/**
 * Marker type that adds no members to ConfigBase.
 */
public interface TicketFeature extends ConfigBase {
}

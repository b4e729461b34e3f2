package app.core;

/**
 * Subtype of ConfigBase that adds no members.
 */
public interface PreferenceMap extends ConfigBase {
}

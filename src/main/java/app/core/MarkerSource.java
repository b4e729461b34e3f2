package app.core;

/**
 * Adds no members to ConfigBase.
 */
public interface MarkerSource extends ConfigBase {}

package app.core;

/**
 * Adds no members to ConfigBase and only gives the type a name.
 */
public interface ExtendedCallback extends ConfigBase {}

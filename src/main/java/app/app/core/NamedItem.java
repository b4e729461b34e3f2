package app.core;

/**
 * Anything that can report a name.
 */
public interface NamedItem {
    String getName();
}

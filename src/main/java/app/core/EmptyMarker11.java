package app.core;

/**
 * Empty marker interface. Implementing it adds no members or behaviour.
 */
public interface EmptyMarker11 {
}

package app.core;

/**
 * Interface that declares no methods, so implementers owe nothing.
 */
public interface Marker45 {
}

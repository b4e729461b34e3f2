package app.core;

/**
 * A field device the check-in SDK knows, such as a station beacon.
 */
public interface FieldDevice {
}

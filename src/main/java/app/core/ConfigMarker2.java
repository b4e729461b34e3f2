/*
 * Declares no methods, so it serves only as a marker type.
 */
package app.core;

public interface ConfigMarker2 {
}

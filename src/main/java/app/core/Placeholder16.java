/*
 * Marker interface without members; implementing it adds no methods.
 */
package app.core;

public interface Placeholder16 {
}

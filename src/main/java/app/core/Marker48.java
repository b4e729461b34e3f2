/*
 * Declares an interface with no methods.
 */
package app.core;

public interface Marker48 {
}

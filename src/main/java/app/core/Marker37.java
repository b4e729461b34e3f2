/*
 * Empty interface that types can implement as a marker; it declares no methods.
 */
package app.core;

public interface Marker37 {
}

/*
 * Declares no methods, so implementing it adds a type tag and no behaviour.
 */
package app.core;

public interface Marker59 {}

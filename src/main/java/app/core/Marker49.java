/*
 * Marker type that declares no members of its own.
 */
package app.core;

public interface Marker49 {}

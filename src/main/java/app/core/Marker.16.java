/*
 * Empty marker interface with no members. Types join it only by implementing it.
 */
package app.core;

public interface Marker {
}

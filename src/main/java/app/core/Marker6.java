/*
 * Empty marker interface that carries only the ApiMarker annotation.
 */
package app.core;

@ApiMarker
public interface Marker6 {
}

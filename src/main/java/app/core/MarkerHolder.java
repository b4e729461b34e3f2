/*
 * Interface whose only member is an empty nested final class Marker.
 */
package app.core;

public interface MarkerHolder {

    final class Marker{}
}

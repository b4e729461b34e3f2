/*
 * Marker interface whose nested class has no members or behaviour.
 */
package app.core;

public interface EmptyMarker15 {
    final class EmptyHolder {

    }
}

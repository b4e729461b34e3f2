/*
 * Declares an empty Marker interface with an empty nested Placeholder class.
 */
package app.core;

public interface Marker {

    final class Placeholder {
    }
}

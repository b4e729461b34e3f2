/*
 * Stateless class whose toString always returns the text Empty.
 */
package app.core;

public final class EmptyMarker {
    @Override
    public final String toString() {
        return "Empty";
    }
}

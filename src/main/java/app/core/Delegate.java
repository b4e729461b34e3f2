/*
 * Adapts a FallbackMarker to MarkerInterface5 by holding it in inner.
 */
package app.core;

public final class Delegate implements MarkerInterface5 {
    public final FallbackMarker inner;
    public Delegate(FallbackMarker fallbackMarker) {
        this.inner = fallbackMarker;
    }
}

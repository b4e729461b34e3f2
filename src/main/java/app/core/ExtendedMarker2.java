/*
 * Declares an empty marker extending BaseMarker, with a nested empty child marker.
 */
package app.core;

public interface ExtendedMarker2 extends BaseMarker {

    interface Child extends BaseMarker {
    }
}

/*
 * Abstract holder of two empty nested classes, Primary and Secondary.
 */
package app.core;

public abstract class SealedMarker {

    public static final class Primary {
    }

    public static final class Secondary {
    }
}

/*
 * Implements di6 by returning the given kn1 unchanged.
 */
package app.core;

public final class IdentityTransform implements di6 {
    @Override
    public final kn1 transform(kn1 path) {
        return path;
    }
}

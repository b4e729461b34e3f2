/*
 * Declares a final class with no state or behaviour beyond a public no-argument constructor.
 */
package app.core;

public final class EmptyHolder33 {
    public EmptyHolder33() {
    }
}

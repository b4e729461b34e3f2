/*
 * Final class whose static initializer creates one instance when the class first loads.
 */
package app.core;

public final class Placeholder {
    static {
        new Placeholder();
    }
}

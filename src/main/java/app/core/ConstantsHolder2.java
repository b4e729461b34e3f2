/*
 * Class whose static initializer only creates and discards one instance of itself.
 */
package app.core;

public final class ConstantsHolder2 {
    static {
        new ConstantsHolder2();
    }
}

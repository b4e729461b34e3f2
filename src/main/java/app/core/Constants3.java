/*
 * Holds the int constant DEFAULT_VALUE, which the static initializer sets to zero.
 */
package app.core;

public final class Constants3 {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        ValueType defaultValue = DefaultValues.DEFAULT;
    }
}

/*
 * Declares a single-method contract that combines two int values into one.
 */
package app.core;

public interface IntCombiner {
    int combine(int i, int i2);
}

/*
 * Single-method source that returns a string value from get.
 */
package app.core;

public interface StringSupplier {
    String get();
}

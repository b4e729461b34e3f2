/*
 * Single-method contract: isValid reports whether the implementing object passes its own checks.
 */
package app.core;

public interface Validatable {

    boolean isValid();
}

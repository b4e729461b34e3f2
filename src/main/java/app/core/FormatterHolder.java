/*
 * Holds one FractionRange instance in a static field, created when the class initializes.
 */
package app.core;

public final class FormatterHolder {
   public static final FractionRange formatter = new FractionRange();
}

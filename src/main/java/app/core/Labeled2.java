/*
 * Declares a single getLabel method that returns a String label.
 */
package app.core;

public interface Labeled2 {
   String getLabel();
}

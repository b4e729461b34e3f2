/*
 * Declares one accessor through which implementers expose an integer index.
 */
package app.core;

public interface Indexed {
   int getIndex();
}

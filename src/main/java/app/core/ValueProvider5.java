/*
 * A single-method supplier that returns a FontRequestCallback when provide is called.
 */
package app.core;

public interface ValueProvider5 {
    FontRequestCallback provide();
}

/*
 * Declares no members; concrete subclasses must implement SupportDatabase's abstract methods.
 */
package app.core;

public abstract class CursorQueryHelper implements SupportDatabase {
}

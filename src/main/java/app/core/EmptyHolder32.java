/*
 * Declares a class that has no fields and no methods.
 */
package app.core;

public final class EmptyHolder32 {
}

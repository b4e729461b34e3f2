/*
 * Declares no fields or methods and holds no state.
 */
package app.core;

public final class EmptyHolder25 {
}

/*
 * An empty final class with no fields or methods and no behaviour of its own.
 */
package app.core;

public final class Placeholder28 {
}

/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package app.core;

public final class EmptyPlaceholder3 {

}

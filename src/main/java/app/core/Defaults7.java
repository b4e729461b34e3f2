/*
 * A final class with no members beyond the implicit constructor.
 */
package app.core;

public final class Defaults7 {
}

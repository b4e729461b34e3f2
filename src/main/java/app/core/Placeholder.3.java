/*
 * Empty final class with no members or behaviour of its own.
 */
package app.core;

public final class Placeholder {
}

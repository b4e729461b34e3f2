/*
 * Implements Module without declaring any members of its own.
 */
package app.core;

public final class EmptyModule implements Module {
}

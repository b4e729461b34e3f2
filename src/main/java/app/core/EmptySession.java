/*
 * Session type that adds no members or behavior to SessionBase.
 */
package app.core;

public final class EmptySession extends SessionBase {
}

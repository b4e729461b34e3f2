/*
 * Implements ButtonBinding without declaring any members of its own.
 */
package app.core;

public final class NoopExceptionHandler implements ButtonBinding {
}

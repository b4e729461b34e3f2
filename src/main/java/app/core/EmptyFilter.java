/*
 * Implements ButtonBinding without adding or overriding any members.
 */
package app.core;

public final class EmptyFilter implements ButtonBinding {}

/*
 * A ButtonBinding implementation that declares no members.
 */
package app.core;

public final class NoopBinding implements ButtonBinding {
}

/*
 * A ButtonBinding implementation that carries no data at all.
 */
package app.core;

public final class EmptyButtonBinding implements ButtonBinding {
}

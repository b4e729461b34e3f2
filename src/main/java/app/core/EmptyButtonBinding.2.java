/*
 * Implements ButtonBinding while declaring no fields or methods of its own.
 */
package app.core;

public final class EmptyButtonBinding implements ButtonBinding {
}

/*
 * Final class with no declared members; it holds no state or behaviour.
 */
package app.core;

public final class ObserverAdapters {
}

/*
 * Interface that extends KProperty<V> without adding members.
 */
package app.core;

import kotlin.reflect.KProperty;

public interface TypedFuture<V> extends KProperty<V> {}

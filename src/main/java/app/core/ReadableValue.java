/*
 * Value source that can be read through get or called as a zero-argument function.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public interface ReadableValue<V> extends TypedFuture<V>, Function0<V> {

    V get();
}

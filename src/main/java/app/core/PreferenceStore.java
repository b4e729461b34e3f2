/*
 * Store contract keyed by a typed AttributeKey<T>, so reads and writes are type-checked per key;
 * getOrPut takes a Function0 for the case where a value is absent.
 */
package app.core;

import java.util.List;
import kotlin.jvm.functions.Function0;

public interface PreferenceStore {
    boolean containsKey(AttributeKey<?> attributeKey);

    <T> T get(AttributeKey<T> attributeKey);

    <T> T getOrNull(AttributeKey<T> attributeKey);

    <T> T getOrPut(AttributeKey<T> attributeKey, Function0<? extends T> function0);

    List<AttributeKey<?>> keys();

    <T> void put(AttributeKey<T> attributeKey, T t);
}

/*
 * s17 subtype with both value type parameters set to V.
 */
package app.core;

public final class KeyValueMap<K, V> extends s17<K, V, V> {
    public KeyValueMap(r17 map, f5a[] path) {
        super(map, path);
    }
}

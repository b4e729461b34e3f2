/*
 * Converts an input of type T to a V, given an ImageRequestConfig2.
 */
package app.core;

public interface Mapper<T, V> {
    V apply(T input, ImageRequestConfig2 config);
}

/*
 * Turns a value into its string form, with an ImageRequestConfig available to guide the
 * formatting.
 */
package app.core;

public interface ValueFormatter<T> {
    String format(T value, ImageRequestConfig config);
}

/*
 * Modifier element that exposes a zi7 key and its value of type T.
 */
package app.core;

public interface KeyedValue<T> extends androidx.compose.ui.Modifier.Element {
    zi7<T> getKey();

    T getValue();
}

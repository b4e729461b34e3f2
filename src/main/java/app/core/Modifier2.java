/*
 * Compose modifier element contract that adds a single onDetach method.
 */
package app.core;

public interface Modifier2 extends androidx.compose.ui.Modifier.Element {
    void onDetach();
}

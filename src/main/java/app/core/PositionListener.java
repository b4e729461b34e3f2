/*
 * Modifier element whose onPosition callback takes one long value.
 */
package app.core;

public interface PositionListener extends androidx.compose.ui.Modifier.Element {
    void onPosition(long value);
}

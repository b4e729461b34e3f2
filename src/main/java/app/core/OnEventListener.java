/*
 * Compose modifier element that receives Transformer2 events through its single onEvent callback.
 */
package app.core;

public interface OnEventListener extends androidx.compose.ui.Modifier.Element {
    void onEvent(Transformer2 event);
}

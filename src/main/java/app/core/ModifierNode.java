/*
 * Compose modifier element that also exposes its ModifierInfo on request.
 */
package app.core;

import androidx.compose.ui.layout.ModifierInfo;

public interface ModifierNode extends androidx.compose.ui.Modifier.Element {
    ModifierInfo getModifierInfo();
}

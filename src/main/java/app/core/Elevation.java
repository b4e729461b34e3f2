/*
 * Supplies an elevation as a Compose State of Dp for a given InteractionSource.
 */
package app.core;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Dp;

public interface Elevation {
    State<Dp> elevation(InteractionSource interactionSource, Composer composer, int i);
}

/*
 * Single-method contract: applyOffset takes a Modifier, a float offset and a reverse flag, and
 * returns a Modifier.
 */
package app.core;

import androidx.compose.ui.Modifier;

public interface ModifierProvider {

    Modifier applyOffset(Modifier modifier, float offset, boolean reverse);
}

/*
 * Compose color and size values. disabledContentColor returns the theme's onSurface color at 0.32
 * alpha, computed inside its own replaceable group.
 */
package app.core;

import androidx.compose.runtime.Composer;

public final class ColorTokens {

  public static final float defaultCornerRadius = 16;

  public static long disabledContentColor(Composer composer) {
    composer.startReplaceableGroup(617225966);

    long onSurface = ComposeInterop.colorSchemeOnSurface(composer, 0);

    long color = Color2.copy(onSurface, 0.32F);

    composer.endReplaceableGroup();
    return color;
  }
}

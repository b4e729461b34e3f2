package app.core;

import androidx.compose.runtime.Composer;

public final class ColorTokens {

  public static final float defaultCornerRadius = 16;

  public static long disabledContentColor(Composer composer) {
    // setIndex must stay paired with onStop below around the resolve.
    composer.setIndex(617225966);

    TypographyState colors = (TypographyState)composer.resolve(TypographyLocals.typographyKey);

    // The current content color, copied with 0.32F.
    long color = Color2.copy(colors.getContentColor(), 0.32F);

    composer.onStop();
    return color;
  }
}

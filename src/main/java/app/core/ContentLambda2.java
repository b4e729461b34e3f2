/*
 * Composable content function that takes width, height, a Composer and a change mask, and draws
 * the fill of the stored ImageVector; width and height are unboxed but not used.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ContentLambda2 extends Lambda implements Function4 {

  public final ImageVector content;

  public ContentLambda2(ImageVector content) {
    super(4);
    this.content = content;
  }

  @Override
  public final Object invoke(Object width, Object height, Object composerArg, Object changed) {
    ((Number) width).floatValue();
    ((Number) height).floatValue();
    Composer composer = (Composer) composerArg;
    // With changed 2 or 6, masking with 11 gives 2, so stop() is called when composer.isEmpty() is
    // true; with changed 3 the result is 3, so it always renders.
    if ((((Number) changed).intValue() & 11) == 2 && composer.isEmpty()) {
      composer.stop();
    } else {
      GroupRenderer.renderGroup(this.content.fill, null, composer, 0, 2);
    }
    return Unit.INSTANCE;
  }
}

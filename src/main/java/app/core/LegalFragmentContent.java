/*
 * Compose body for the legal screen. It wraps a WaveTopInsetContent, built from the host view and
 * fragment, in ThemedContent. It skips work when the composer allows it.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

final class LegalFragmentContent extends Lambda implements Function2 {
  public final ComposeHostView composeView;
  
  public final LegalFragment fragment;
  
  public LegalFragmentContent(ComposeHostView composeView, LegalFragment fragment) {
    super(2);
    this.composeView = composeView;
    this.fragment = fragment;
  }
  
  @Override
  public final Object invoke(Object $composer, Object $changed) {
    Composer composer = (Composer)$composer;
    // Skipping happens only when the change flags masked with 11 equal 2 and the composer reports
    // it is skipping. For example, flags 2 with skipping on go to skipToGroupEnd. Flags 6 (6 & 11
    // = 2) also skip, but flags 3 (3 & 11 = 3) re-emit.
    if ((((Number)$changed).intValue() & 11) != 2 || !composer.getSkipping()) {
      boolean keys = ComposerKt.isTraceInProgress();
      ThemedContentKt.ThemedContent(false, (Function2) ComposableLambdaKt.composableLambda(composer, 293289143, true, new WaveTopInsetContent(this.composeView, this.fragment)), composer, 48, 1);
    } else {
      composer.skipToGroupEnd();
    } 
    return Unit.INSTANCE;
  }
}

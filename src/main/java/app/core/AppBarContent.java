/*
 * A two-argument composable body that runs inside its own restart group. When the group runs, it
 * reads the Android Context from the composition locals and passes a remembered composable lambda
 * to rw2.b; that lambda wraps an AlarmCardsContent built for that Context. When the flags are zero
 * and the composer is skipping, only skipToGroupEnd runs. At group end the scope gets a new
 * instance carrying the computed flags, so recomposition replays this same body.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;

final class AppBarContent extends Lambda implements kotlin.jvm.functions.Function2
{
  public final int revision;

  public AppBarContent(int i)
  {
    super(2);
    this.revision = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2)
  {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    // The low bit is OR-ed into the captured flags before updateChangedFlags runs; the result
    // decides skipping below and is handed to the restart instance.
    int changed = RecomposeScopeImplKt.updateChangedFlags(revision|1);
    // The constant key identifies this group in the composition and must stay the same on every
    // pass.
    final Composer group = composer.startRestartGroup(-1067143788);
    // With no change and a skippable group, the body is skipped and only group.skipToGroupEnd() runs.
    if (changed!=0 || !group.getSkipping())
    {
      boolean keys = ComposerKt.isTraceInProgress();
      // consume reads LocalContext for the current composition, so the card content is built for
      // the hosting Context.
      Context context = (Context) group.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());

      rw2.b(null, false, null, null,
            ComposableLambdaKt.rememberComposableLambda(-981024463, true, new AlarmCardsContent(context), group, 0),
            group, 24576, 15);
    }
    else
    {
      group.skipToGroupEnd();
    }

    ScopeUpdateScope endRestartGroup = group.endRestartGroup();
    if (endRestartGroup!=null)
    {
      // Without this step a recomposition of the scope would have nothing to rerun.
      endRestartGroup.updateScope(new AppBarContent(changed));
    }
    return Unit.INSTANCE;
  }
}

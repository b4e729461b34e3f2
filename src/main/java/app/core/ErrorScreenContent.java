/*
 * A two-argument Compose lambda that renders an error screen inside a scaffold. It keeps an int
 * holder in the composer's slot, created with 0 on first use, and hands that holder with the args
 * to a top bar lambda and to a body lambda that also gets the title and subtitle.
 */
package app.core;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ErrorScreenContent extends Lambda implements Fn2
{
   public final Object[] args;
   
   public final String title;
   
   public final String subtitle;

   @Override
   public final Object invoke(final Object composer, final Object integer)
   {
      final ComposeContext c0 = (ComposeContext) composer;
      // Skips the body, calling c0.stop instead, when the flags masked with 11 equal 2 and
      // c0.isEmpty() is true.
      if ((((Number)integer).intValue() & 11) == 2 && c0.isEmpty())
      {
         c0.stop();
      }
      else
      {
         boolean composeKeys = ComposerKt.isTraceInProgress();
         c0.startGroup(-492369756);
         Object value = c0.getValue();
         // The holder is created only while the slot still holds the empty marker. Later calls
         // reuse it, so the top bar and the body keep sharing the same instance.
         if (value == ComposeContext.EmptyHolder.EMPTY)
         {
            value = LazyUtils.createIntHolder(0);
            c0.setValue(value);
         }
         c0.onStop();
         final IntValueHolder expanded = (IntValueHolder)value;
         final Object[] args = this.args;

         // Both lambdas receive the same holder and args, which lets a change made in one appear
         // in the other.
         ComposeHelpers2.ScheduleScaffold(null, null, null, null, null,
            ComposableLambdaKt.composableLambda(c0, 2137630662, true, new ErrorTopBarContent(expanded, args)),
            0, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L,
            ComposableLambdaKt.composableLambda(c0, -1578412612, true, new ErrorBodyContent(title, subtitle, args, expanded)),
            c0, 196608, 12582912, 131039);
      }
      return Unit.INSTANCE;
   }

   public ErrorScreenContent(final String title, final String subtitle, final Object[] args)
   {
      super(2);
      this.args = args;
      this.title = title;
      this.subtitle = subtitle;
   }
}

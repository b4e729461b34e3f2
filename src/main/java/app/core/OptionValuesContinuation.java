/*
 * Suspension state for OptionsDocumentPresenter.getOptionValues. On resume it stores the delivered
 * value in lastResult, marks label and calls getOptionValues again with itself as the
 * continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "de.rendavia.mobility.journeyoptions.ui.options.OptionsDocumentPresenter",
   f = "OptionsDocumentPresenter.kt",
   l = {288},
   m = "getOptionValues"
)
final class OptionValuesContinuation extends ContinuationImpl {
   public OptionsDocumentPresenter presenter;
   public Object lastResult;
   public int label;
   public final OptionsDocumentPresenter owner;

   public OptionValuesContinuation(OptionsDocumentPresenter owner, Continuation<? super OptionValuesContinuation> completion) {
      super((Continuation)completion);
      this.owner = owner;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      this.lastResult = result;
      // -2147483648 is Integer.MIN_VALUE, so only the top bit is set and the low bits survive;
      // label 1 becomes 0x80000001.
      this.label |= -2147483648;
      return this.owner.getOptionValues(this);
   }
}

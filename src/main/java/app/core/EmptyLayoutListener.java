/*
 * Shared one-argument callback that checks its TextLayoutResult is non-null and otherwise does
 * nothing, returning Unit; Text uses INSTANCE as its default onTextLayout.
 */
package app.core;

import androidx.compose.ui.text.TextLayoutResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyLayoutListener extends Lambda implements Function1
{
  public static final EmptyLayoutListener INSTANCE = new EmptyLayoutListener(1);

  public EmptyLayoutListener(int arity)
  {
    super(arity);
  }

  @Override
  public final Object invoke(Object textLayoutResult)
  {
    TextLayoutResult it = (TextLayoutResult) textLayoutResult;
    Intrinsics.checkNotNullParameter(it, "it");
    return Unit.INSTANCE;
  }
}

/*
 * Compose modifier node that forwards each Timeline it receives to its onPositioned function, then
 * to the Function1 that transform returns for the key androidx.compose.foundation.h.a_4. The
 * constructor registers this node as the value of a ModifierLocalState for that same key, and
 * getModule exposes that state.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OnPositionedModifier extends androidx.compose.ui.Modifier.Node
    implements TraversableModifierNode, Function1 {
  public Function1<? super Timeline, Unit> onPositioned;
  public final ModifierLocalState stateHolder;

  public OnPositionedModifier(Function1<? super Timeline, Unit> onPositioned) {
    super();
    Intrinsics.checkNotNullParameter(onPositioned, "onPositioned");
    this.onPositioned = onPositioned;
    zi7<Function1<Timeline, Unit>> key = androidx.compose.foundation.h.a_4;
    ModifierLocalState holder = new ModifierLocalState(key);
    // The holder must keep the key it was built with; otherwise construction fails with
    // IllegalStateException.
    boolean keyMatches = key == holder.key;
    if (keyMatches) {
      holder.state.setValue(this);
      this.stateHolder = holder;
      return;
    }
    throw new IllegalStateException("Check failed.".toString());
  }

  // Passes the coordinates to the own callback and then to the one provided by an ancestor.
  @Override
  public final Object L(Object timeline) {
    Timeline it = (Timeline) timeline;
    {
      // While m is false nothing is called; Unit is returned in both cases.
      if (m) {
        this.onPositioned.L(it);
        zi7<Function1<Timeline, Unit>> key = androidx.compose.foundation.h.a_4;
        Function1 callback = this.m
            ? (Function1) this.transform(key)
            : null;
        if (callback != null) {
          callback.L(it);
        }
      }
      return Unit.INSTANCE;
    }
  }

  @Override
  public final ModifierLocalModule getModule() {
    return this.stateHolder;
  }
}

package app.core;

import androidx.compose.ui.node.LayoutNode;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton one-argument function that takes a LayoutNode, checks it is non-null and conditionally
 * calls a method on it, for places that expect an Fn1 callback over layout nodes.
 */
public final class ResetLayoutNodeAction extends Lambda implements Fn1 {
   public static final ResetLayoutNodeAction instance = new ResetLayoutNodeAction(1);

   public ResetLayoutNodeAction(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object value) {
      LayoutNode layoutNode = (LayoutNode)value;
      Checks.checkParameter(layoutNode, "layoutNode");
      // W(false) runs only when J() is true. The result is always Unit.INSTANCE.
      if (layoutNode.J()) {
         layoutNode.W(false);
      }

      return Unit.INSTANCE;
   }
}

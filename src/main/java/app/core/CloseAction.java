/*
 * Function reference that, when invoked, closes the controller of its receiver, which must be a
 * ModuleConfig, and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

final class CloseAction extends FunctionReference implements Function0 {
   public CloseAction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(arity, receiver, owner, name, signature, flags);
   }

   @Override
   public final Object invoke() {
      ((ModuleConfig)this.receiver).controller.close();
      return Unit.INSTANCE;
   }
}

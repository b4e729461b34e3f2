/*
 * One-argument action that ignores its argument, writes state.b into the owner through the o26.h
 * field updater, and then calls owner.d with that same value; the write comes before the call.
 */
package app.core;

import kotlin.Unit;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ResetStateAction extends Lambda implements Function1 {
   public final o26 owner;
   public final o26.a state;

   public ResetStateAction(o26 owner, o26.a state) {
      super(1);
      this.owner = owner;
      this.state = state;
   }

   @Override
   public final Object invoke(Object cause) {
      AtomicReferenceFieldUpdater updater = o26.h;
      o26.a state = this.state;
      Object value = state.b;
      o26 owner = this.owner;
      updater.set(owner, value);
      owner.d(state.b);
      return Unit.INSTANCE;
   }
}

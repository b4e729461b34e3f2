/*
 * Immutable holder that exposes a value and three functions, a transform, a combiner and a cancel
 * handler, through the ClauseDefinition getters.
 */
package app.core;

import kotlin.Unit;

public final class FunctionBundle<Q> implements ClauseDefinition<Q>
{
   public final Object value;

   @Override
   public final Fn3<Object, Handler2<?>, Object, Unit> getTransform()
   {
      return this.transform;
   }

   @Override
   public final Object getValue()
   {
      return this.value;
   }

   @Override
   public final Fn3<Handler2<?>, Object, Object, Fn1<Throwable, Unit>> getOnCancel()
   {
      return this.onCancel;
   }

   @Override
   public final Fn3<Object, Object, Object, Object> getCombiner()
   {
      return this.combiner;
   }

   public final Fn3<Object, Handler2<?>, Object, Unit> transform;
   public final Fn3<Object, Object, Object, Object> combiner;
   public final Fn3<Handler2<?>, Object, Object, Fn1<Throwable, Unit>> onCancel;

   public FunctionBundle(final ChannelSource value, final Fn3 transform, final Fn3 combiner, final CancelHandlerLambda onCancel)
   {
      this.value = value;
      this.transform = transform;
      this.combiner = combiner;
      // The cancel lambda is cast through the raw Fn3 type to the generic field type. This cast is
      // unchecked, so a lambda with the wrong signature fails only when it is invoked.
      this.onCancel = (Fn3<Handler2<?>, Object, Object, Fn1<Throwable, Unit>>)(Fn3)onCancel;
   }
}

/*
 * Kotlin one-argument function that pushes each received value into its MediatorLiveData through
 * setValue and returns Unit. LiveDataSwitchObserver wraps it when it registers a new source.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MediatorLiveData;

public final class ForwardingObserver extends Lambda implements Function1 {
   public final MediatorLiveData<Object> mediator;

   public ForwardingObserver(MediatorLiveData<Object> mediator) { super(1); this.mediator = mediator;}

   @Override
   public final Object invoke(Object value) {
      this.mediator.setValue(value);
      return Unit.INSTANCE;
   }

}

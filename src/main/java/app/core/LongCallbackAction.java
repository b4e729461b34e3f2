/*
 * Zero-argument function that, when invoked, passes the held item's subscription id to the stored
 * callback and returns Unit.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class LongCallbackAction extends Lambda implements Function0 {

  public final Function1<Long, Unit> callback;

  public final SubscriptionDetailItem state;

  public LongCallbackAction(
    Function1<? super Long, Unit> onResult,
    SubscriptionDetailItem state
  ) {
    super(0);
    this.callback = (Function1<Long, Unit>) onResult;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    // Read on each invocation rather than captured in the constructor, so the value current at
    // call time is sent.
    Long value = this.state.subscriptionId;
    this.callback.invoke(value);
    return Unit.INSTANCE;
  }
}

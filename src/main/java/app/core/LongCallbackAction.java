package app.core;

final class LongCallbackAction extends i05 implements nm3 {

  public final pm3<Long, rba> callback;

  public final SubscriptionDetailItem state;

  public LongCallbackAction(
    pm3<? super Long, rba> onResult,
    SubscriptionDetailItem state
  ) {
    super(0);
    this.callback = (pm3<Long, rba>) onResult;
    this.state = state;
  }

  /**
   * subscriptionId is read at call time, not at construction, so later changes to the item are
   * seen. It may be null.
   */
  @Override
  public final Object b() {
    Long value = this.state.subscriptionId;
    this.callback.L(value);
    return rba.a;
  }
}

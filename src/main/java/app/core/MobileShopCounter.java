/*
 * View model holding three state flows: a non-negative counter starting at 0, a status that starts
 * Pending and can be Completed, and a one-shot selection event that starts empty. Each View field
 * is the same flow object as its source, so a write through either is seen by both.
 * decrementCounter lowers the counter atomically without going below zero.
 */
package app.core;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MobileShopCounter extends ViewModel {
  public final MobileShopSession mobileShopSession;
  public final DataSource6 requestHandler;
  public final MutableStateFlow<Integer> counter;
  public final MutableStateFlow<Integer> counterView;
  public final MutableStateFlow<Status2> status;
  public final MutableStateFlow<Status2> statusView;
  public final MutableStateFlow<ConsumableEvent<kotlin.Unit>> selection;
  public final MutableStateFlow<ConsumableEvent<kotlin.Unit>> selectionView;

  static {
    new Defaults();
  }

  public MobileShopCounter(
    MobileShopSession mobileShopSession,
    DataSource6 requestHandler
  ) {
    super();
    Intrinsics.checkNotNullParameter(mobileShopSession, "mobileShopSession");
    Intrinsics.checkNotNullParameter(requestHandler, "requestHandler");

    this.mobileShopSession = mobileShopSession;
    this.requestHandler = requestHandler;
    this.counter = StateFlowKt.MutableStateFlow(0);
    this.counterView = this.counter;
    this.status = StateFlowKt.<Status2>MutableStateFlow(MobileShopCounter.Status2.Pending.INSTANCE);
    this.statusView = this.status;
    ConsumableEvent.Companion.getClass();
    this.selection = StateFlowKt.MutableStateFlow(ConsumableEvent.Companion.<kotlin.Unit>empty());
    this.selectionView = this.selection;
  }

  /**
   * Retries compareAndSet until no other writer changed the value in between. MutableStateFlow
   * compares by equals, so boxed Integer identity does not matter. Example: 3 becomes 2, and 0
   * stays 0.
   */
  public static final void decrementCounter(MobileShopCounter model) {
    MutableStateFlow<Integer> counter = model.counter;
    Object prevValue;
    int nextValue;
    do {
      Object value;
      prevValue = value = counter.getValue();
      nextValue = ((Number) value).intValue() - 1;
      if (nextValue < 0) {
        nextValue = 0;
      }
    } while (!counter.compareAndSet((Integer) prevValue, nextValue));
  }

  /**
   * Two singleton states, each reached through its INSTANCE object.
   */
  public abstract static class Status2 {

    public static final class Completed extends Status2 {
      public static final Status2.Completed INSTANCE = new Status2.Completed();
    }

    public static final class Pending extends Status2 {
      public static final Status2.Pending INSTANCE = new Status2.Pending();
    }
  }

  public static final class Defaults {
  }
}

package app.core;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MobileShopCounter extends ViewModel {
  public final MobileShopSession mobileShopSession;
  public final DataSource6 requestHandler;
  public final MutableStateFlow counter;
  public final MutableStateFlow counterView;
  public final MutableStateFlow status;
  public final MutableStateFlow statusView;
  public final MutableStateFlow selection;
  public final MutableStateFlow selectionView;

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
    this.counter = StateFlowFactory.create(0);
    // Each view field is the same object as its backing flow.
    this.counterView = this.counter;
    this.status = StateFlowFactory.create(MobileShopCounter.Status2.Pending.INSTANCE);
    this.statusView = this.status;
    ConsumableEvent.Companion.getClass();
    this.selection = StateFlowFactory.create(ConsumableEvent.EMPTY);
    this.selectionView = this.selection;
  }

  /**
   * Re-reads the value and retries until counter.d accepts the swap, so concurrent calls each
   * count once. The value never goes below 0: 3 becomes 2, and 0 stays 0.
   */
  public static final void decrementCounter(MobileShopCounter model) {
    MutableStateFlow counter = model.counter;
    Object prevValue;
    int nextValue;
    do {
      Object value;
      prevValue = value = counter.getValue();
      nextValue = ((Number) value).intValue() - 1;
      if (nextValue < 0) {
        nextValue = 0;
      }
    } while (!counter.d(prevValue, nextValue));
  }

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

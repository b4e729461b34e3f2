package app.core;
import de.rendavia.mticket.utils.CoDispatchers;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class ProductActionHandler implements ChangeListener2 {
  public ActionDispatchers dispatchers;
  
  public CoDispatchers coDispatchers;
  
  public ProductActionHandler(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // The dependencies are filled in by inject(this), not by this constructor; coDispatchers stays
    // null if injection does not set it.
    ConfigProvider.from(context).inject(this);
  }
  
  @Override
  public final void onChange(DialogResultListener target, ProductSummary product, ActionResult productIdentifier, TicketAction2 action, String currentView) {
    Intrinsics.checkNotNullParameter(productIdentifier, "productIdentifier");
    Intrinsics.checkNotNullParameter(action, "action");
    CoDispatchers coDispatchers = this.coDispatchers;
    // Without coDispatchers, Intrinsics.l is called and then null is thrown, which raises a
    // NullPointerException if reached.
    if (coDispatchers != null) {
      // The work runs in a new scope on the background dispatcher, and this method returns before
      // it completes.
      CoroutineLauncher.launch(CoroutineContextFactory.createScope(coDispatchers.background()), null, null, new AddFavoriteCoroutine(this, currentView, productIdentifier, product, action, target, null), 3);
    } else {
      Intrinsics.l("coDispatchers");
      throw null;
    } 
  }
  
  public final void launchAction(int navAction, ActionDispatcher2 action) {
    CoDispatchers coDispatchers = this.coDispatchers;
    if (coDispatchers != null) {
      CoroutineLauncher.launch(CoroutineContextFactory.createScope(coDispatchers.background()), null, null, new LaunchActionCoroutine(this, navAction, action, null), 3);
    } else {
      Intrinsics.l("coDispatchers");
      throw null;
    } 
  }
}

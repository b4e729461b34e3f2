/*
 * Handles product actions by running the work on background coroutines. The constructor fills
 * favoriteRepository and coDispatchers through the ServiceLocator, and both entry points depend on
 * that. onChange launches an AddFavoriteCoroutine and launchAction launches a
 * LaunchActionCoroutine. Each runs in a new scope built on the IO dispatcher.
 */
package app.core;
import de.rendavia.mticket.utils.CoDispatchers;

import android.content.Context;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class ProductActionHandler implements ChangeListener2 {
  public FavoriteDataSource favoriteRepository;
  
  public CoDispatchers coDispatchers;
  
  public ProductActionHandler(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // Injection must complete here, since both methods read coDispatchers and fail if it was never
    // set.
    ServiceLocator.get(context).inject(this);
  }
  
  @Override
  public final void onChange(DialogResultListener target, ProductSummary product, ActionResult productIdentifier, TicketAction2 action, String currentView) {
    Intrinsics.checkNotNullParameter(productIdentifier, "productIdentifier");
    Intrinsics.checkNotNullParameter(action, "action");
    CoDispatchers coDispatchers = this.coDispatchers;
    if (coDispatchers != null) {
      // A fresh scope is created per call and the returned Job is not kept. Nothing in this class
      // can cancel or await the launched work.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(coDispatchers.getIo()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AddFavoriteCoroutine(this, currentView, productIdentifier, product, action, target).run(continuation));
    } else {
      // Reached only if injection left coDispatchers unset; this throws
      // UninitializedPropertyAccessException naming the property.
      Intrinsics.throwUninitializedPropertyAccessException("coDispatchers");
      throw null;
    } 
  }
  
  public final void launchAction(int navAction, ActionDispatcher2 action) {
    CoDispatchers coDispatchers = this.coDispatchers;
    if (coDispatchers != null) {
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(coDispatchers.getIo()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LaunchActionCoroutine(this, navAction, action).run(continuation));
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("coDispatchers");
      throw null;
    } 
  }
}

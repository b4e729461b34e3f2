/*
 * Answers a bring-into-view request by asking the hosting Android View to show a rectangle on
 * screen. bringIntoView gets the View from a composition local and shifts the provider's bounds by
 * the anchor's position in the root. It then passes them to requestRectangleOnScreen with
 * immediate set to false. It never suspends and returns Unit directly.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

public final class BringIntoViewResponder implements BringIntoViewHandler {

  public final ManagedResource composeView;

  public BringIntoViewResponder(ManagedResource composeView) {
    this.composeView = composeView;
  }

  @Override
  public final Object bringIntoView(Timeline proximityAnchor, Function0<Rect3> boundsProvider, Continuation<? super Unit> continuation) {
    RememberedState viewLocal = androidx.compose.ui.platform.d.f_3;
    // The View is resolved from a composition local against composeView, and the cast assumes that
    // local holds a View.
    View view = (View) CompositionLocalHelper.resolveLocal(composeView, viewLocal);
    long positionInRoot = LayoutCoordinatesKt.positionInRoot(proximityAnchor);
    Rect3 bounds = boundsProvider.invoke();
    Rect3 localBounds;
    if (bounds != null) {
      localBounds = bounds.translateBy(positionInRoot);
    } else {
      localBounds = null;
    }

    // A null from boundsProvider means there is no rectangle, so no request is made at all.
    if (localBounds != null) {
      // The int casts truncate each float edge toward zero, so a left of 10.7 becomes 10.
      view.requestRectangleOnScreen(new Rect((int)localBounds.left, (int)localBounds.top, (int)localBounds.right, (int)localBounds.bottom), false);
    }

    return Unit.INSTANCE;
  }
}

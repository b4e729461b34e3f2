/*
 * Layout listener that, after every global layout pass of the view tree it is registered on, makes
 * the held compose view refresh its position cache and dispatch.
 */
package app.core;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;
import kotlin.jvm.internal.Intrinsics;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final androidx.compose.ui.platform.AndroidComposeView view;

   public GlobalLayoutListener(androidx.compose.ui.platform.AndroidComposeView view) {
      this.view = view;
   }

   @Override
   public final void onGlobalLayout() {
      AndroidComposeView composeView = this.view;
      // A null view fails here with an exception before any update is attempted.
      Intrinsics.checkNotNullParameter(composeView, "this$0");
      composeView.updatePositionCacheAndDispatch();
   }
}

/*
 * Creates a DrawerController from a context, a lifecycle owner and a highlighted-tab provider by
 * building a DrawerViewFactory2 around the stored DrawerViewFactory.
 */
package app.core;

import android.content.Context;
import androidx.lifecycle.LifecycleOwner;
import de.rendavia.cibo.DrawerController;
import eos.HighlightedTabProvider;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DrawerContentFactory extends Lambda<DrawerController> implements Function3<Context, LifecycleOwner, HighlightedTabProvider, DrawerController> {
    public final DrawerViewFactory viewModel;

    public DrawerContentFactory(DrawerViewFactory drawerViewFactory) {
        super(3);
        this.viewModel = drawerViewFactory;
    }

    @Override
    public final DrawerController invoke(Context context, LifecycleOwner hasLifecycle, HighlightedTabProvider drawerController) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(hasLifecycle, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(drawerController, "drawerController");
        // A new controller is built on each call. The DrawerViewFactory held in viewModel is
        // shared by every controller this function creates.
        return new DrawerViewFactory2(drawerController, this.viewModel, context);
    }
}

package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DrawerContentFactory extends Lambda implements Function3 {
    public final DrawerViewFactory viewModel;

    public DrawerContentFactory(DrawerViewFactory drawerViewFactory) {
        super(3);
        this.viewModel = drawerViewFactory;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Context context2 = (Context) obj;
        HasLifecycle hasLifecycle = (HasLifecycle) obj2;
        AppModeProvider drawerController2 = (AppModeProvider) obj3;
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(hasLifecycle, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(drawerController2, "drawerController");
        return new DrawerViewFactory2(drawerController2, this.viewModel, context2);
    }
}

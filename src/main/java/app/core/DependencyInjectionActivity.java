/*
 * Activity base that calls inject on the service locator obtained for it before the superclass
 * onCreate runs. It passes component lookups to ComponentFactory.create with the given context and
 * class.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public class DependencyInjectionActivity extends ToolbarHost implements ComponentGetter {
    @Override
    public void onCreate(Bundle bundle) {
        // Injection runs before super.onCreate, so injected members are in place when the
        // superclass creation code runs.
        ServiceLocator2 locator = ServiceLocator.get(this);
        locator.inject();
        super.onCreate(bundle);
    }

    @Override
    public final <T> T getComponent(Context context, Class<T> cls) {
        Intrinsics.checkNotNullParameter(context, "context");
        ComponentFactory componentFactory = ComponentFactory.INSTANCE;
        componentFactory.getClass();
        T registered = (T) ComponentFactory.create(context, cls);
        return registered;
    }
}

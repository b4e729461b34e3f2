/*
 * Function object taking a Context as its receiver; it rejects a null Context through the Kotlin
 * parameter check, then passes that Context and a null second argument to
 * ComponentFactory.INSTANCE.create.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ComponentRegistrar extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object o) {
        Context context = (Context) o;
        Intrinsics.checkNotNullParameter(context, "$this$registerComponentProvider");
        ComponentFactory.INSTANCE.create(context, null);
        throw null;
    }

    protected ComponentRegistrar() {
        super(0);
    }
}

/*
 * A zero-argument function that returns the shared empty CreationExtras. The static block creates
 * one instance at class load and keeps no reference to it.
 */
package app.core;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultStatusProvider extends Lambda implements Function0 {
    static {
        new DefaultStatusProvider();
    }

    public DefaultStatusProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CreationExtras.Empty.INSTANCE;
    }
}

/*
 * Zero-argument Kotlin function whose invoke always returns null; ProviderHolder passes its shared
 * INSTANCE as a default factory.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NullValueFactory extends Lambda implements Function0 {
    public static final NullValueFactory INSTANCE = new NullValueFactory(0);

    public NullValueFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}

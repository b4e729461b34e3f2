/*
 * Zero-argument function singleton whose every invoke builds a fresh q9a; DefaultsHolder2 uses
 * INSTANCE as its composition local's default.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DefaultTypographyFactory extends Lambda implements Function0 {
    public static final DefaultTypographyFactory INSTANCE = new DefaultTypographyFactory(0);

    public DefaultTypographyFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return new q9a();
    }
}

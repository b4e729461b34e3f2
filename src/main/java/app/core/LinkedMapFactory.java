/*
 * Zero-argument function whose shared INSTANCE returns a new, empty LinkedHashMap on every call,
 * so each caller gets its own map that keeps insertion order.
 */
package app.core;

import java.util.LinkedHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkedMapFactory extends Lambda implements Function0 {
    public static final LinkedMapFactory INSTANCE = new LinkedMapFactory(0);

    @Override // app.core.Function0
    public final Object invoke() {
        return new LinkedHashMap<>();
    }

    public LinkedMapFactory(int i) {
        super(i);
    }
}

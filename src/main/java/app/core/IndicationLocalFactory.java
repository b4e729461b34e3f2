/*
 * Zero-argument function singleton that supplies ButtonIndication.INSTANCE as the default
 * indication value.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IndicationLocalFactory extends Lambda implements Function0 {
    /**
     * Arity 0 matches Function0; the single shared instance lets callers reuse it.
     */
    public static final IndicationLocalFactory INSTANCE = new IndicationLocalFactory(0);

    @Override
    public final Object invoke() {
        // Returns the same singleton on every call, so no new object is made per use.
        return ButtonIndication.INSTANCE;
    }

    public IndicationLocalFactory(int arity) {
        super(arity);
    }
}

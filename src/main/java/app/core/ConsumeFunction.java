/*
 * Shared one-argument function that casts its argument to z84, throws on null through getClass,
 * and otherwise returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConsumeFunction extends Lambda implements Function1 {
    public static final ConsumeFunction INSTANCE = new ConsumeFunction(1);

    public ConsumeFunction(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        ((z84) obj).getClass();
        return Unit.INSTANCE;
    }
}

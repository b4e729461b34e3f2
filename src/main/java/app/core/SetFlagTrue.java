/*
 * Singleton function that sets a shared BooleanRef to true, for code that records that something
 * happened.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class SetFlagTrue extends Lambda implements Function1 {
    public static final SetFlagTrue INSTANCE = new SetFlagTrue();

    public SetFlagTrue() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Ref.BooleanRef ref = (Ref.BooleanRef) obj;
        Intrinsics.checkNotNullParameter(ref, "");
        // Always writes true and never resets the flag, so repeated calls leave it true.
        ref.element = true;
        return Unit.INSTANCE;
    }
}

/*
 * Wraps a bound receiver as a no-argument function: invoke casts the receiver to
 * OnBackPressedDispatcher, calls onBackPressed and returns Unit, while the constructor hands its
 * arguments straight to the function-reference base.
 */
package app.core;

import androidx.activity.OnBackPressedDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressedDispatcherRef extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    @Override
    public final Object invoke() {
        ((OnBackPressedDispatcher) this.receiver).onBackPressed();
        return Unit.INSTANCE;
    }

    public BackPressedDispatcherRef(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}

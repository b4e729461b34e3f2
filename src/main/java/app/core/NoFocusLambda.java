/*
 * Shared focusProperties block that sets the receiver as not focusable, so an element configured
 * with it cannot take focus.
 */
package app.core;

import androidx.compose.ui.focus.FocusProperties;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoFocusLambda extends Lambda implements Function1 {
    public static final NoFocusLambda INSTANCE = new NoFocusLambda(1);

    @Override
    public final Object invoke(Object receiver) {
        FocusProperties $this$focusProperties = (FocusProperties) receiver;
        // The receiver is null-checked before the flag is set.
        Intrinsics.checkNotNullParameter($this$focusProperties, "$this$focusProperties");
        $this$focusProperties.setCanFocus(false);
        return Unit.INSTANCE;
    }

    public NoFocusLambda(int arity) {
        super(arity);
    }
}

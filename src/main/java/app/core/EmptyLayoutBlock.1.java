/*
 * A Compose layout placement block that places nothing: given a placement scope, it only checks
 * that the scope is not null and returns Unit, and it is shared through INSTANCE.
 */
package app.core;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyLayoutBlock extends Lambda implements Function1 {
    public static final EmptyLayoutBlock INSTANCE = new EmptyLayoutBlock(1);

    @Override
    public final Object invoke(Object scope) {
        Placeable.PlacementScope $this$layout = (Placeable.PlacementScope)scope;
        // A null scope throws here, before anything is returned.
        Intrinsics.checkNotNullParameter($this$layout, "$this$layout");
        return Unit.INSTANCE;
    }

    /**
     * Arity 1 matches Function1's single scope argument.
     */
    public EmptyLayoutBlock(int arity) {
        super(arity);
    }
}

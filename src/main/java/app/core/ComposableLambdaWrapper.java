/*
 * Adapts a three-argument composable content lambda to a two-argument function taking a composer
 * and change flags. When invoked, it either skips its group or calls the content with the
 * SnackbarHostState from the held ScaffoldState, the composer, and flags derived from the captured
 * changed value.
 */
package app.core;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

public final class ComposableLambdaWrapper extends Lambda implements Function2 {
    public final Function3<SnackbarHostState, Composer, Integer, Unit> content;
    public final ScaffoldState state;
    public final int changed;

    public ComposableLambdaWrapper(Function3<? super SnackbarHostState, ? super Composer, ? super Integer, Unit> content,
                                   ScaffoldState state,
                                   int changed) {
        // Arity 2 matches the two arguments that invoke accepts.
        super(2);
        this.content = (Function3<SnackbarHostState, Composer, Integer, Unit>) content;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        // The result is 0 only when bit 1 of the flags is set and bits 0 and 3 are clear. For
        // example, flags 2 give (2 & 11) ^ 2 = 0, while flags 3 give 1.
        int i = (((Number) second).intValue() & 11) ^ 2;
        // Skips only in that case, and only when the composer reports that it may skip; otherwise
        // the content runs.
        if (i == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean localAccess = ComposerKt.isTraceInProgress();
            SnackbarHostState context = this.state.snackbarHostState;
            // Moves bits 13 to 15 of the captured changed value down to bits 4 to 6. For example,
            // changed = 57344 gives 112, and changed = 3584 gives 0.
            Integer flag = this.changed >> 9 & 112;
            content.invoke(context, composer, flag);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composable lambda taking the composer and the changed flags. It captures every slot of a
 * scaffold and renders them through ComposeHelpers2.layout. The floating action button content and
 * the colors are wrapped, together with contentColor, in a nested composable lambda before being
 * passed on. When Compose reports nothing changed and is skipping, it skips the group instead of
 * rendering.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ScaffoldLambda extends Lambda implements Function2 {
    public final boolean enabled;
    public final int tag;
    public final Function2<Composer, Integer, Unit> topBar;
    public final Function3<ColumnScope, Composer, Integer, Unit> content;
    public final Function2<Composer, Integer, Unit> bottomBar;
    public final Function2<Composer, Integer, Unit> snackbar;
    public final int contentColor;
    public final int flags;
    public final Function3<DateRangeHolder, Composer, Integer, Unit> floatingActionButton;
    public final ScaffoldState colors;

    public ScaffoldLambda(boolean enabled, int tag, Function2<? super Composer, ? super Integer, Unit> top, Function3<? super ColumnScope, ? super Composer, ? super Integer, Unit> content, Function2<? super Composer, ? super Integer, Unit> bottom, Function2<? super Composer, ? super Integer, Unit> snackbar, int contentColor, int flags, Function3<? super DateRangeHolder, ? super Composer, ? super Integer, Unit> floating, ScaffoldState scaffoldColors) {
        // Arity 2 matches invoke's two parameters: the Composer and the boxed changed int.
        super(2);
        this.enabled = enabled;
        this.tag = tag;
        this.topBar = (Function2<Composer, Integer, Unit>) top;
        this.content = (Function3<ColumnScope, Composer, Integer, Unit>) content;
        this.bottomBar = (Function2<Composer, Integer, Unit>) bottom;
        this.snackbar = (Function2<Composer, Integer, Unit>) snackbar;
        this.contentColor = contentColor;
        this.flags = flags;
        this.floatingActionButton = (Function3<DateRangeHolder, Composer, Integer, Unit>) floating;
        this.colors = scaffoldColors;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Rendering is skipped only when the changed value masked with 11 equals exactly 2 and the
        // composer is currently skipping; any other combination renders.
        if ((((Number) changedObject).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean keys = ComposerKt.isTraceInProgress();
            int color = this.contentColor;
            // contentColor is used both as an argument to the wrapper and as a source of bits for
            // the packed int. Its bits are shifted and masked into separate fields, and bits 10–12
            // come from flags shifted right by 12. The constant 24576 always sets bits 13 and 14.
            // The composable lambda key is fixed, so the wrapper keeps one identity across
            // recompositions.
            ComposeHelpers2.layout(this.enabled, this.tag, this.topBar, this.content, ComposableLambdaKt.composableLambda(composer, 533782017, true, new ComposableLambdaWrapper(this.floatingActionButton, this.colors, color)), this.bottomBar, this.snackbar, composer, (color >> 21) & 14 | 24576 | (color >> 15) & 112 | (color & 896) | ((this.flags >> 12) & 7168) | (color & 458752) | ((color << 9) & 3670016));
        }
        // Returns Unit whether or not the body was skipped.
        return Unit.INSTANCE;
    }
}

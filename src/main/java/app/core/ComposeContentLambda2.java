/*
 * Captures the arguments of a ContentComposer.compose call so Compose can run it again as a
 * restart lambda: invoke receives the Composer plus an int that it reads and discards, then
 * repeats the call with the stored arguments.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeContentLambda2 extends Lambda implements Function2 {
    public final kotlin.jvm.functions.Function2<Composer, Integer, Unit> content;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    public final int flags;
    public final ColorScheme colors;
    public final kotlin.jvm.functions.Function2<Composer, Integer, Unit> placeholder;
    public final LayoutMeasurer shape;
    public final Function3<ModifierProvider, Composer, Integer, Unit> slot;

    /**
     * The parameter order differs from the field order: the third argument becomes placeholder,
     * the fourth slot, the fifth shape and the sixth colors, and i is stored as flags.
     */
    public ComposeContentLambda2(Function2 function2, androidx.compose.ui.Modifier modifier, Function2 function22, Function3 function3, LayoutMeasurer shapesAndEmphasis, ColorScheme colorsAndRoles, int i, int changed) {
        super(2);
        this.content = function2;
        this.modifier = modifier;
        this.placeholder = function22;
        this.slot = function3;
        this.shape = shapesAndEmphasis;
        this.colors = colorsAndRoles;
        this.flags = i;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // flags | 1 sets the low bit before updateChangedFlags derives the mask for this
        // re-invocation; changed is passed through untouched.
        ContentComposer.compose(this.content, this.modifier, this.placeholder, this.slot, this.shape, this.colors, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
        return Unit.INSTANCE;
    }
}

/*
 * A Compose lambda of two arguments that calls SurfaceKt.SurfaceImpl again with the six content
 * pieces and the flag values it captured when built.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentWrapperLambda extends Lambda implements Function2 {
    public final int $changed;
    public final int $flags;
    public final Function2<Composer, Integer, Unit> content;
    public final Function2<Composer, Integer, Unit> body;
    public final Function2<Composer, Integer, Unit> bottomBar;
    public final Function2<Composer, Integer, Unit> floatingAction;
    public final LayoutMeasurer insets;
    public final Function3<androidx.compose.foundation.layout.PaddingValues, Composer, Integer, Unit> topBar;

    /**
     * The constructor arguments do not map to fields in order: function2 becomes content,
     * function22 becomes bottomBar, function23 becomes floatingAction, function24 becomes body,
     * and function3 becomes topBar.
     */
    public ContentWrapperLambda(int i, int i2, LayoutMeasurer layoutMeasurer, Function2 function2, Function2 function22, Function2 function23, Function2 function24, Function3 function3) {
        super(2);
        this.$flags = i;
        this.content = function2;
        this.topBar = function3;
        this.bottomBar = function22;
        this.floatingAction = function23;
        this.insets = layoutMeasurer;
        this.body = function24;
        this.$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The lowest bit of the captured $changed mask is set, and the result goes through
        // updateChangedFlags before it is handed to SurfaceImpl.
        SurfaceKt.SurfaceImpl(this.$flags, this.content, this.topBar, this.bottomBar, this.floatingAction, this.insets, this.body, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}

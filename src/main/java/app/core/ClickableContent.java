/*
 * Stores the arguments of one showActionButton call so Compose can run it again. Invoking it with
 * a composer calls DetailItemScreen.showActionButton again with the same text, enabled flag, click
 * handler and default mask.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ClickableContent extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final boolean $enabled;
    public final Function0<Unit> $onClick;
    public final String $text;

    public ClickableContent(String text, boolean enabled, Function0<Unit> onClick, int changed, int param) {
        super(2);
        this.$text = text;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = param;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored changed mask is OR-ed with 1 before updateChangedFlags adjusts it, so the
        // re-run call gets bit 0 set however the mask was captured.
        DetailItemScreen.showActionButton(this.$text, this.$enabled, this.$onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}

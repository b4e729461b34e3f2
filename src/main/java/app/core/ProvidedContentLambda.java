/*
 * Compose content lambda that runs $content with the ProvidedValue that ContentColors.instance.b
 * builds from a Color wrapping $value.
 */
package app.core;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

public final class ProvidedContentLambda extends Lambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2<Composer, Integer, Unit> $content;
    public final int $$changed;
    public final long $value;

    public ProvidedContentLambda(long value, kotlin.jvm.functions.Function2<? super Composer, ? super Integer, Unit> content, int changed) {
        super(2);
        this.$value = value;
        this.$content = (kotlin.jvm.functions.Function2<Composer, Integer, Unit>) content;
        this.$$changed = changed;
    }

    @Override // eos.dn3
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body runs unless the second argument masked with 11 equals 2 and composer.u()
        // returns true; in that case only composer.x() is called.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.u()) {
            composer.x();
        } else {
            boolean keys = ComposerKt.isTraceInProgress();
            // Flags passed on are the bits of $$changed from bit 12 up, shifted down, masked with
            // 112 and ORed with 8. For $$changed = 65536 this gives 16 | 8 = 24.
            CompositionHelpersKt.provideValues(new androidx.compose.runtime.ProvidedValue[]{ContentColors.instance.b(new Color(this.$value))}, this.$content, composer, ((this.$$changed >> 12) & 112) | 8);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composable lambda that draws the captured content with bottom padding taken from index and the
 * provider's density, or skips its group when composition allows.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

public final class ComposableContent extends Lambda implements Function2 {
    public final ComposableContentProvider provider;
    public final int index;
    /**
     * Receives the padding, the composer and a change mask, in that order.
     */
    public final Function3<PaddingValues, Composer, Integer, Unit> content;
    public final int changed;

    public ComposableContent(ComposableContentProvider composableContentProvider, int i, Function3<? super PaddingValues, ? super Composer, ? super Integer, Unit> function3, int i2) {
        super(2);
        this.provider = composableContentProvider;
        this.index = i;
        this.content = (Function3<PaddingValues, Composer, Integer, Unit>) function3;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer effect = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // Content runs unless the change bits masked with 11 read exactly 2 and effect.getSkipping()
        // is true. In that case effect.skipToGroupEnd() is called instead.
        if ((iIntValue & 11) != 2 || !effect.getSkipping()) {
            boolean composeKeys = ComposerKt.isTraceInProgress();
            // Only the bottom edge is padded, with index divided by density: index 96 at density 2
            // gives 48.
            PaddingValues modifier = ComposeInterop.paddingValues(0.0f, 0.0f, 0.0f, this.index / this.provider.getDensity());
            // Shifts the captured change mask right by 6 and keeps bits 16, 32 and 64, so a mask
            // of 7168 passes 112.
            this.content.invoke(modifier, effect, Integer.valueOf((this.changed >> 6) & 112));
        } else {
            effect.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

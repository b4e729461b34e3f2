/*
 * Replays one ClickableList call with the enabled flag, index and five content slots it captured.
 * Each invoke with a Composer repeats that call. The changed value the caller passes in is read
 * and then discarded. Instead, the stored changedFlags with bit 1 forced on go through
 * FareFormatter.updateChangedFlags before being handed on.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ComposableInvoker extends Lambda implements Function2 {
    public final boolean enabled;
    public final int index;
    public final Function2<Composer, Integer, Unit> content;
    public final Function3<ContentScope, Composer, Integer, Unit> itemContent;
    public final Function2<Composer, Integer, Unit> topContent;
    public final Function2<Composer, Integer, Unit> bottomContent;
    public final Function2<Composer, Integer, Unit> overlayContent;
    public final int changedFlags;

    public ComposableInvoker(int index, int changedFlags, Function2 content, Function2 topContent, Function2 bottomContent, Function2 overlayContent, Function3 itemContent, boolean enabled) {
        // Arity 2 matches invoke(composer, changed).
        super(2);
        this.enabled = enabled;
        this.index = index;
        this.content = content;
        this.itemContent = itemContent;
        this.topContent = topContent;
        this.bottomContent = bottomContent;
        this.overlayContent = overlayContent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();

        ComposeHelpers2.ClickableList(this.enabled, this.index, this.content, this.itemContent, this.topContent, this.bottomContent, this.overlayContent, composer, FareFormatter.updateChangedFlags(this.changedFlags | 1));

        return Unit.INSTANCE;
    }
}

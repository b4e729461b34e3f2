/*
 * Groups, as plain fields, the pieces tied to one piece of composable content: its holder and
 * value, the controlling composition, its slot table, an optional anchor, a list pairing recompose
 * scopes with identity sets, and a locals tracker.
 */
package app.core;

import java.util.List;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.SlotTable;
import kotlin.jvm.internal.Intrinsics;

public final class ComposableContentHolder {
    public final TypedHolder<Object> content;
    public final Object value;
    public final Controller composition;
    public final SlotTable slotTable;
    public final IntOption anchor;
    /**
     * The only mutable field, so the list of scope and identity-set pairs can be replaced after
     * construction; it, value and anchor are not checked for null and may be null.
     */
    public List<Pair<RecomposeScope, IdentitySet<Object>>> entries;
    public final Tracker locals;

    public ComposableContentHolder(
            TypedHolder<Object> content,
            Object value,
            Controller composition,
            SlotTable slotTable,
            IntOption anchor,
            List<Pair<RecomposeScope, IdentitySet<Object>>> entries,
            Tracker locals) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(composition, "composition");
        Intrinsics.checkNotNullParameter(slotTable, "slotTable");
        Intrinsics.checkNotNullParameter(locals, "locals");
        this.content = content;
        this.value = value;
        this.composition = composition;
        this.slotTable = slotTable;
        this.anchor = anchor;
        this.entries = entries;
        this.locals = locals;
    }
}

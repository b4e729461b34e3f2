/*
 * Restart lambda that reruns StringSelectionContent.render with the captured items, selection
 * callback and changed flags each time Compose invokes it with a Composer. Its second, int
 * argument is read and discarded.
 */
package app.core;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

final class StringSelectionLambda extends Lambda implements Function2 {
    public final List<SelectionItem> items;
    public final Function1<String, Unit> onSelect;
    public final int changed;

    public StringSelectionLambda(List<SelectionItem> list, Function1<? super String, Unit> function1, int i) {
        super(2);
        this.items = list;
        this.onSelect = (Function1<String, Unit>) function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changed | 1 sets the low bit before updateChangedFlags derives the mask for this
        // re-invocation.
        StringSelectionContent.render(this.items, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

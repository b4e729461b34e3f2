/*
 * A three-argument function object that, when invoked, casts its first argument to NodeEditor and
 * adds the captured nodes to it; the slot writer and remember manager arguments are only
 * null-checked.
 */
package app.core;

import androidx.compose.runtime.SlotWriter;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApplierInsertAction extends Lambda implements Function3 {
    public final Object[] $nodes;

    public ApplierInsertAction( Object[] objArr) {
        super(3);
        this.$nodes = objArr;
    }

    @Override
    public final Object invoke(Object applier, Object slots, Object rememberManager) {
        NodeEditor applier2 = (NodeEditor) applier;
        Intrinsics.checkNotNullParameter(applier2, "applier");
        Intrinsics.checkNotNullParameter((SlotWriter) slots, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter((EventSink) rememberManager, "<anonymous parameter 2>");
        // Nodes are added one by one in array order, so an empty array adds nothing.
        for (Object obj : this.$nodes) {
            applier2.add(obj);
        }
        return Unit.INSTANCE;
    }
}

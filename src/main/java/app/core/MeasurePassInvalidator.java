/*
 * No-argument function object. When invoked, it sets u on the n of the wrapped node's z, sets r on
 * that z's o if o is present, and returns Unit.a.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MeasurePassInvalidator extends Lambda implements Function0 {
    public final androidx.compose.ui.node.e node;

    public MeasurePassInvalidator(androidx.compose.ui.node.e node) {
        super(0);
        this.node = node;
    }

    @Override
    public final Object invoke() {
        androidx.compose.ui.node.h layoutNode = this.node.z;
        layoutNode.n.u = true;
        androidx.compose.ui.node.h.a passDelegate = layoutNode.o;
        if (passDelegate != null) {
            passDelegate.r = true;
        }
        return Unit.a;
    }
}

/*
 * Zero-argument Kotlin function that keeps a node and a long. When invoked, it fetches a
 * Measurable through node.a().i1(), passes it to checkNotNull, then calls its B method with the
 * stored long.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.Measurable;

public final class LayoutNodeLambda extends Lambda implements Function0
{
    public final androidx.compose.ui.node.h node;
    public final long measuredValue;

    public LayoutNodeLambda(androidx.compose.ui.node.h node, long measuredValue)
    {
        super(0);
        this.node = node;
        this.measuredValue = measuredValue;
    }

    @Override
    public final Object invoke()
    {
        Measurable delegate = this.node.a().i1();
        // checkNotNull throws when the chain yields null, so B is never called on a missing
        // delegate.
        Intrinsics.checkNotNull(delegate);
        delegate.B(this.measuredValue);
        return Unit.INSTANCE;
    }
}

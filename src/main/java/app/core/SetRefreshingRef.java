/*
 * A function reference bound to a SwipeRefreshLayout receiver. Each call unboxes a Boolean and
 * passes it to setRefreshing, returning Unit.
 */
package app.core;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class SetRefreshingRef extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // A null argument makes the unboxing throw a NullPointerException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ((SwipeRefreshLayout) this.receiver).setRefreshing(booleanValue);
        return Unit.INSTANCE;
    }

    public SetRefreshingRef(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}

/*
 * A function reference bound to a TicketListAdapter4. Each call hands the received list to
 * submitList and returns Unit.
 */
package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class SubmitListRef extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        ((TicketListAdapter4) this.receiver).submitList(list);
        return Unit.INSTANCE;
    }

    public SubmitListRef(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}

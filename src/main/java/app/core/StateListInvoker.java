/*
 * One-argument function that takes a Continuation and runs TicketMetaUseCase.syncAll with the
 * captured MessageDaoImpl and item list, returning whatever syncAll returns. The list is held by
 * reference.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class StateListInvoker implements Function1 {
    public final MessageDaoImpl this$0;
    public final List $items;

    public StateListInvoker(MessageDaoImpl messageDaoImpl, ArrayList arrayList) {
        this.this$0 = messageDaoImpl;
        this.$items = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        MessageDaoImpl messageDaoImpl = this.this$0;
        return TicketMetaUseCase.syncAll(messageDaoImpl, this.$items, continuation);
    }
}

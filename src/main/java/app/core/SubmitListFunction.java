/*
 * Bound function reference that BackendListFragment uses to observe the backend list. invoke casts
 * the stored receiver to CheckinItemAdapter, passes it the emitted list through submitList and
 * returns Unit. The constructor only forwards its arguments to FunctionReferenceImpl.
 */
package app.core;

import kotlin.Unit;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class SubmitListFunction extends FunctionReferenceImpl implements Function1 {
    public SubmitListFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        final List<? extends Object> list = (List<? extends Object>) obj;
        final CheckinItemAdapter checkinItemAdapter = (CheckinItemAdapter) this.receiver;
        checkinItemAdapter.submitList((List) list);
        return Unit.INSTANCE;
    }
}

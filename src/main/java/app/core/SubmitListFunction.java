package app.core;

import java.util.List;

final class SubmitListFunction extends qn3 implements pm3 {
    public SubmitListFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object L(Object obj) {
        final List<? extends Object> list = (List<? extends Object>) obj;
        final CheckinItemAdapter checkinItemAdapter = (CheckinItemAdapter) this.b_3;
        checkinItemAdapter.w(list);
        return rba.a;
    }
}

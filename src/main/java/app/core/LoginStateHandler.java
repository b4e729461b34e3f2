/*
 * A one-argument callback that records a prompt result in a shared ref and pushes a Boolean to a
 * MediatorLiveData. The Boolean is true when the result is TRUE or when cachedValue already holds
 * a value. The refs are shared with whoever created this handler, so writes here are visible to
 * them.
 */
package app.core;

import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LoginStateHandler extends Lambda implements Function1 {
    public final Ref.ObjectRef answer;
    public final MediatorLiveData sink;
    public final Ref.ObjectRef cachedValue;

    public LoginStateHandler(Ref.ObjectRef answer, MediatorLiveData sink, Ref.ObjectRef cachedValue) {
        super(1);
        this.answer = answer;
        this.sink = sink;
        this.cachedValue = cachedValue;
    }

    @Override
    public final Object invoke(Object promptResult) {
        // The result is stored before the Boolean is computed, so holders of the shared ref see
        // the latest answer.
        this.answer.element = promptResult;
        // A result of false with a cached value gives true. A null result with no cached value
        // gives false.
        Boolean handled = Intrinsics.areEqual(promptResult, Boolean.TRUE) || this.cachedValue.element != null;
        // LiveData.setValue must be called on the main thread.
        this.sink.setValue(handled);
        return Unit.INSTANCE;
    }
}

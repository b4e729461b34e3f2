package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelKt;

final class RefreshLambda extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    @Override
    public final Object invoke() {
        JourneyDetailViewModel journeyDetailViewModel = (JourneyDetailViewModel) this.receiver;
        // Starts the share coroutine through onShareJourney in the view model's scope and
        // returns at once.
        journeyDetailViewModel.onShareJourney();
        return Unit.INSTANCE;
    }

    public RefreshLambda(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}

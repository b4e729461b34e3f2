package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class RefreshLambda extends FunctionReference2 implements Function0 {
    @Override
    public final Object invoke() {
        JourneyDetailViewModel journeyDetailViewModel = (JourneyDetailViewModel) this.receiver;
        // Starts the share coroutine on the background dispatcher in the view model's scope and
        // returns at once.
        AppContext.launch(BiometricStrings.viewModelScope(journeyDetailViewModel), CoroutineDispatchers.background, null, new ShareJourneyCoroutine(journeyDetailViewModel, null), 2);
        return Unit.INSTANCE;
    }

    public RefreshLambda(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}

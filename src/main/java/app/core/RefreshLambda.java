package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelKt;

final class RefreshLambda extends FunctionReference2 implements Function0 {
    @Override
    public final Object invoke() {
        JourneyDetailViewModel journeyDetailViewModel = (JourneyDetailViewModel) this.receiver;
        // Starts the share coroutine on the background dispatcher in the view model's scope and
        // returns at once.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(journeyDetailViewModel), CoroutineDispatchers.background, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShareJourneyCoroutine(journeyDetailViewModel, null));
        return Unit.INSTANCE;
    }

    public RefreshLambda(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}

/*
 * Function reference whose invoke treats its receiver as a JourneyDetailViewModel and launches an
 * OnFeedbackClickCoroutine in that view model's scope on AppDispatchers.main, then returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelKt;

final class LaunchSyncAction extends FunctionReference2 implements Function0 {

    @Override
    public final Object invoke() {
        JourneyDetailViewModel viewModel = (JourneyDetailViewModel) this.receiver;
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), AppDispatchers.main, null, new OnFeedbackClickCoroutine(viewModel, null), 2);
        return Unit.INSTANCE;
    }

    public LaunchSyncAction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}

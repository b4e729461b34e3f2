/*
 * Coroutine body that asks the view model's product repository for the product matching an
 * ActionResult and then passes the result to the fragment. invoke creates a fresh instance and
 * runs invokeSuspend. If the repository call suspends, label 1 makes the resumed call skip the
 * lookup and deliver the value it was resumed with. Both the direct path and the resumed path end
 * at the same delivery step.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class LoadProductByIdentifierCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FavoriteListViewModel viewModel;
    public final ActionResult identifier;
    public final FavoriteListFragment fragment;
    /**
     * 0 before the lookup and 1 after it has been started; resuming with any other value throws
     * IllegalStateException.
     */
    public int label;

    public LoadProductByIdentifierCoroutine(FavoriteListViewModel viewModel, ActionResult identifier, FavoriteListFragment fragment, Continuation<? super LoadProductByIdentifierCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.identifier = identifier;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a new instance with the same view model, identifier and fragment for every run;
        // the obj argument is ignored.
        return (Continuation<Unit>) (Continuation) new LoadProductByIdentifierCoroutine(viewModel, identifier, fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((LoadProductByIdentifierCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // The product found for the identifier (or null) is handed to the fragment's onEvent.
    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call so that a suspension resumes at case 1 with the lookup
                // result.
                label = 1;
                // result is reused: on a direct return it holds the product; on resume it holds
                // the value the coroutine was resumed with.
                result = viewModel.getProductRepository().getProductByIdentifier(identifier, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The cast to BaseProduct throws if the repository produced any other type; a null result
        // passes through unchanged.
        fragment.onEvent((BaseProduct) result);
        return Unit.INSTANCE;
    }
}

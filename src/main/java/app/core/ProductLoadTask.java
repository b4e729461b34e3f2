/*
 * A suspendable task that asks the favorites view model's product repository for a product by its
 * identifier and hands the result to an event handler. It runs as a two-state machine. At label 0
 * it starts the load, and if the repository suspends it returns the suspension marker. At label 1
 * it resumes with the loaded value. Whether the value arrives directly or on resume, the handler
 * receives it once.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

final class ProductLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final FavoritesViewModel viewModel;
    public final ActionResult identifier;
    public final EventHandler handler;

    public ProductLoadTask(FavoritesViewModel viewModel, ActionResult identifier, EventHandler handler, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.identifier = identifier;
        this.handler = handler;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh task is made per start, so the label and progress of one run never carry over
        // into another.
        return (Continuation<Unit>) (Continuation) new ProductLoadTask(this.viewModel, this.identifier, this.handler, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProductLoadTask) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object product;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                product = this.viewModel.productRepository.getProductByIdentifier(this.identifier, this);
                if (product == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                product = obj;
                break;
            default:
                // Any other label means resume was called without a start.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The value is cast to BaseProduct, so a repository result of another type fails here with
        // a ClassCastException before the handler sees it.
        this.handler.onEvent((BaseProduct) product);
        return Unit.INSTANCE;
    }
}

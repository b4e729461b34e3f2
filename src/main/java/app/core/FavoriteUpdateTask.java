/*
 * Saves a favourite through the view model's repository as a resumable coroutine body. It passes
 * the favourite, the product summary change and the cart product to save. label tells
 * invokeSuspend where to continue: 0 starts the save, and 1 means the save suspended and has now
 * resumed. create copies the four captured values into a new instance and invoke runs it from the
 * start, so each launch has its own label.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

final class FavoriteUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final FavoritesViewModel viewModel;
    public final BaseFavorite favorite;
    public final ProductSummary change;
    public final Product cartProduct;

    public FavoriteUpdateTask(FavoritesViewModel viewModel, BaseFavorite favorite, ProductSummary change, Product cartProduct, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.favorite = favorite;
        this.change = change;
        this.cartProduct = cartProduct;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FavoriteUpdateTask(this.viewModel, this.favorite, this.change, this.cartProduct, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FavoriteUpdateTask) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // The label is set before save so that a later resume lands in case 1.
                this.label = 1;
                if (this.viewModel.favoriteRepository.save(this.favorite, this.change, this.cartProduct, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failed save rethrows on resume; on success nothing else is done and Unit is
                // returned.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Reached only when the label is neither 0 nor 1.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}

/*
 * Suspend lambda that removes one field's error from the view model's fieldErrors state map.
 * create copies the view model and key into a fresh instance, invoke builds one and runs it at
 * once, and invokeSuspend finishes without suspending.
 */
package app.core;

import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "de.rendavia.mobility.customer.ui.address.AddressEditViewModel$resetErrorFor$1", f = "AddressEditViewModel.kt", l = {}, m = "invokeSuspend")
final class ResetErrorForContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddressEditViewModel.AddressField $key;
    public final AddressEditViewModel viewModel;

    public ResetErrorForContinuation(AddressEditViewModel addressEditViewModel, AddressEditViewModel.AddressField addressField, Continuation<? super ResetErrorForContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = addressEditViewModel;
        this.$key = addressField;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ResetErrorForContinuation(this.viewModel, this.$key, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetErrorForContinuation) (Object) create((CoroutineScopeHolder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        // When the key has no entry, no new map is written, so the state flow emits nothing.
        if (((Map) this.viewModel.getFieldErrors().getValue()).containsKey(this.$key)) {
            MutableStateFlow mutableStateFlow;
            Object value;
            // Retry until the entry for this key is removed atomically.
            do {
                // Each attempt removes the key from the snapshot just read. compareAndSet fails if
                // another writer changed the map in between, and the loop reads again. For
                // example, {A: e1, B: e2} with key B becomes {A: e1}.
                mutableStateFlow = this.viewModel.getFieldErrors();
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, MapsKt.minus((Map) value, this.$key)));
        }
        return Unit.INSTANCE;
    }
}

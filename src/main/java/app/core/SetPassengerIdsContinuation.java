/*
 * Coroutine body that stores a given set of passenger ids as the view model's selected ids. create
 * builds a fresh copy bound to a new completion. invoke uses create and runs the body at once with
 * Unit, and invokeSuspend does the work without suspending.
 */
package app.core;

import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "de.rendavia.mobility.journeyoptions.ui.contact.ContactListViewModel$setPassengerIds$1", f = "ContactListViewModel.kt", l = {}, m = "invokeSuspend")
final class SetPassengerIdsContinuation extends SuspendLambda implements Function2 {
            public final Set<Long> $passengerIds;
            public final ContactListViewModel this$0;

            public SetPassengerIdsContinuation(ContactListViewModel contactListViewModel, Set<Long> set, Continuation<? super SetPassengerIdsContinuation> continuation) {
                super(2, (Continuation) continuation);
                this.this$0 = contactListViewModel;
                this.$passengerIds = set;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // Each call returns a new instance holding the same view model and set, so every
                // launch gets its own continuation state.
                return (Continuation<Unit>) (Continuation) new SetPassengerIdsContinuation(this.this$0, this.$passengerIds, (Continuation) completion);
            }

            @Override
            public final Object invoke(Object coroutineScope, Object continuation) {
                return ((SetPassengerIdsContinuation) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsJvm intrinsicsJvm = IntrinsicsJvm.COROUTINE_SUSPENDED;
                // A failed result is rethrown here before any state changes, so the selection is
                // left untouched on failure.
                ResultKt.throwOnFailure(result);
                this.this$0.selectedPassengerIds.setValue(this.$passengerIds);
                return Unit.INSTANCE;
            }
        }

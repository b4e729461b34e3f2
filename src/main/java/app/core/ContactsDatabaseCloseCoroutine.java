/*
 * A two-argument suspend lambda run as a state machine. Label 0 starts awaitCancellation, and
 * label 1 handles the resume after it. Each path ends by closing the database and then rethrowing.
 */
package app.core;

import de.rendavia.mobility.journeyoptions.contacts.model.ContactsDatabase;
import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * Waits until the repository's scope is cancelled, then closes the contacts database if it was
 * opened.
 */
final class ContactsDatabaseCloseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactsRepository owner;
    public int label;

    public ContactsDatabaseCloseCoroutine(ContactsRepository owner) {
        this(owner, null);
    }

    public ContactsDatabaseCloseCoroutine(ContactsRepository owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create makes a new instance for each start, so every run begins with label 0.
        return (Continuation<Unit>) (Continuation) new ContactsDatabaseCloseCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ContactsDatabaseCloseCoroutine) (Continuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set to 1 before suspending, so the resume after cancellation enters
                // case 1.
                this.label = 1;
                try {
                    if (DelayKt.awaitCancellation(this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } catch (RuntimeException e) {
                    closeStore();
                    throw e;
                }
                // awaitCancellation cannot return normally, so this throw marks the path as
                // unreachable.
                throw new KotlinNothingValueException();
            case 1:
                // Closing comes before throwOnFailure because the resume result carries the
                // cancellation, and throwOnFailure would throw before the close.
                closeStore();
                ResultKt.throwOnFailure(result);
                throw new KotlinNothingValueException();
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    private void closeStore() {
        // The isInitialized check keeps the close from creating the lazily held database only to
        // close it.
        if (this.owner.storeHolder.isInitialized()) {
            ((ContactsDatabase) this.owner.storeHolder.getValue()).close();
        }
    }
}

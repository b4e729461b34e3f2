/*
 * Coroutine body that finishes a TConnect login. It waits for the view model to authorize the
 * request code against the server, then on success posts one of two events depending on whether
 * the server has a personal data URI. label stores the resume point of the suspend state machine.
 * create makes a new instance with a fresh label for each launch.
 */
package app.core;

import android.content.Intent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

final class LoginFinishBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final TConnectBrowserViewModel viewModel;
    public final TConnectServer server;
    public final String requestCode;
    public final TConnectBrowserViewModel.TConnectServerWithSecurity serverWithSecurity;
    public final Intent intent;

    public LoginFinishBlock(TConnectBrowserViewModel viewModel, TConnectServer server, String requestCode, TConnectBrowserViewModel.TConnectServerWithSecurity serverWithSecurity, Intent intent, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.server = server;
        this.requestCode = requestCode;
        this.serverWithSecurity = serverWithSecurity;
        this.intent = intent;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies all captured values into a new instance bound to the given continuation, so each
        // launch starts with its own label at 0.
        return (Continuation<Unit>) (Continuation) new LoginFinishBlock(this.viewModel, this.server, this.requestCode, this.serverWithSecurity, this.intent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Creates the instance and starts it at once, passing Unit as its first input.
        return ((LoginFinishBlock) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Label 0 is the first entry. Label 1 is the resume after authorizeTConnect suspended,
        // where obj holds its Boolean result.
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // the request code exchanged for the user's token first; a refused exchange ends here (its error event is sent)
            this.label = 1;
            obj = this.viewModel.authorizeTConnect(this.server, this.requestCode, this);
            // Returning the suspension marker hands control back, and the coroutine runtime later
            // calls invokeSuspend again at label 1.
            if (obj == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return obj;
            }
        } else if (this.label == 1) {
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // If authorization returns false, the block ends without posting any event.
        if (!((Boolean) obj)) {
            return Unit.INSTANCE;
        }
        // With a personal data URI, the server and the intent go into a PersonalDataMissingEvent.
        // Without one, the intent alone goes into an authorize event.
        if (this.server.getPersonalDataUri() != null) {
            this.viewModel.personalDataMissingEvents.setValue(new ConsumableEvent<>(new TConnectBrowserViewModel.PersonalDataMissingEvent(this.server, this.intent)));
        } else {
            this.viewModel.authorizeEvents.setValue(new ConsumableEvent<>(new TConnectBrowserViewModel.TConnectAuthorizeEvent(this.intent)));
        }
        return Unit.INSTANCE;
    }
}

/*
 * Runs one pass of syncing stored auth tokens with the auth provider, as a coroutine body on the
 * manager. It reads the stored token and picks a TokenAction while holding the scope holder's
 * monitor. SWITCH_TO_APPUSER clears the stored token and stops there. SWITCH_TO_USER claims the
 * manager's refreshing flag, waiting on the manager's monitor while another pass holds it. It then
 * either releases the flag at once or fetches tokens and hands the outcome to finishTokenUpdate.
 * Any other action ends the pass without changes.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "de.rendavia.mobileapi.auth.AuthManagerImpl$syncAuthProviderState$2", f = "AuthManagerImpl.kt", l = {}, m = "invokeSuspend")
final class AuthSyncCoroutine extends SuspendLambda implements Function2 {
    // Receives the scope holder given to create; invokeSuspend casts it back and locks on it.
    public Object p$;
    public final AuthManagerImpl this$0;

    public AuthSyncCoroutine(AuthManagerImpl authManagerImpl, Continuation<? super AuthSyncCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = authManagerImpl;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        AuthSyncCoroutine authSyncCoroutine = new AuthSyncCoroutine(this.this$0, (Continuation) continuation);
        authSyncCoroutine.p$ = value;
        return (Continuation) authSyncCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Each invocation builds a fresh instance bound to the same manager, so p$ is never shared
        // between runs.
        return ((AuthSyncCoroutine) (Object) AuthSyncCoroutine.this.create((CoroutineScopeHolder) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the coroutine was resumed with a failure result.
            ResultKt.throwOnFailure(value);
            CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) this.p$;
            final ObjectRef objectRef = new ObjectRef();
            TokenAction tokenAction;
            Object result = null;
            synchronized (coroutineScopeHolder) {
                objectRef.element = (AuthTokens) this.this$0.tokenRepository.getToken();
                tokenAction = this.this$0.getTokenAction((AuthTokens) objectRef.element);
                if (tokenAction == TokenAction.SWITCH_TO_APPUSER) {
                    this.this$0.tokenRepository.save(null);
                    return Unit.INSTANCE;
                }
            }
            if (tokenAction == TokenAction.SWITCH_TO_USER) {
                AuthManagerImpl authManagerImpl = this.this$0;
                AuthTokens tokens = (AuthTokens) objectRef.element;
                synchronized (authManagerImpl) {
                    // Loops rather than waiting once, so a wakeup while another pass still holds
                    // the flag leads back to waiting.
                    while (authManagerImpl.refreshing) {
                        authManagerImpl.wait();
                    }
                    authManagerImpl.refreshing = true;
                    Unit unit = Unit.INSTANCE;
                }
                try {
                    // Asked again once the flag is held; if syncNeeded is false, the flag is
                    // released and no fetch happens.
                    TokenAction currentAction = this.this$0.getTokenAction(tokens);
                    if (!currentAction.syncNeeded) {
                        AuthManagerImpl manager = this.this$0;
                        synchronized (manager) {
                            manager.refreshing = false;
                            manager.refreshFailure = null;
                            // Wakes passes blocked in the wait above; this$0 is the same manager
                            // whose monitor is held here.
                            this$0.notifyAll();
                        }
                        return Unit.INSTANCE;
                    }
                    // When userAuthenticated is false the provider is not called and null is
                    // passed on.
                    result = currentAction.userAuthenticated ? this.this$0.authProvider.fetchTokens() : null;
                } catch (Throwable e) {
                    // Failures from the action check or the fetch become a failure result passed
                    // to finishTokenUpdate instead of propagating.
                    result = ResultKt.createFailure(e);
                }
                this.this$0.finishTokenUpdate(tokens, result);
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as from wait()) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

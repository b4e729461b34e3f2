/*
 * Holds the state of a suspended auth-header check. session survives suspension, and invokeSuspend
 * stores the result, flags the resume and re-enters AutoLogout.hasNoBlockedToken with this object.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "de.rendavia.mobileservice.core.plugins.AutoLogoutPlugin", f = "AutoLogoutPlugin.kt", l = {37}, m = "hasAuthHeaders")
final class HasAuthHeadersContinuation extends ContinuationImpl {

    public CoroutineHost session;
    public Object result;
    public int label;
    public final AutoLogout owner;

    public HasAuthHeadersContinuation(final AutoLogout owner, final Continuation<? super HasAuthHeadersContinuation> continuation) {
        super((Continuation)  continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The same sign bit as 0x80000000; it tells the resumed function to reuse this
        // continuation.
        label |= Integer.MIN_VALUE;
        return AutoLogout.hasNoBlockedToken(owner, null, this);
    }
}

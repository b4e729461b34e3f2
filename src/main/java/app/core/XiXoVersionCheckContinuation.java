/*
 * Coroutine continuation for XiXoVersionCheck.trySharedVersionCheckUpdate. It stores the resumed
 * result and a state word, then calls that function again with itself as the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@ContinuationMetadata(
        c = "de.rendavia.cibo.utils.XiXoVersionCheck",
        f = "XiXoVersionCheck.kt",
        l = {58},
        m = "trySharedVersionCheckUpdate"
)
final class XiXoVersionCheckContinuation extends ContinuationImpl {
    // The value this continuation was last resumed with.
    public Object result;
    public int resultState;
    // The XiXoVersionCheck instance that is passed back into trySharedVersionCheckUpdate on
    // resume.
    public final XiXoVersionCheck owner;

    public XiXoVersionCheckContinuation(XiXoVersionCheck owner, Continuation<? super XiXoVersionCheckContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of resultState before re-entering the function, leaving the lower bits
        // unchanged.
        this.resultState |= Integer.MIN_VALUE;
        return XiXoVersionCheck.trySharedVersionCheckUpdate(this.owner, this);
    }
}

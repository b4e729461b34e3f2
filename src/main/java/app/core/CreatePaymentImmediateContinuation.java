/*
 * Saves the state of a suspended call to the owner's submitOrder. It keeps the value the call
 * resumes with and the state label, and on resumption calls submitOrder again, passing itself, so
 * the owner can continue from the saved label.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "de.rendavia.mobileapi.payment.source.PaymentFacadeApiImpl", f = "PaymentFacadeApiImpl.kt", l = {108, 109, 66, 70}, m = "createPaymentImmediate")
final class CreatePaymentImmediateContinuation extends ContinuationImpl {
    public PaymentFacadeApiImpl facade;
    public Object result;
    public int label;
    public final PaymentFacadeApiImpl owner;

    public CreatePaymentImmediateContinuation(PaymentFacadeApiImpl owner, kotlin.coroutines.Continuation<? super CreatePaymentImmediateContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the high bit of the label marks this call as a resumption of this continuation
        // rather than a fresh call.
        this.label |= 0x80000000;
        return this.owner.submitOrder(null, null, null, this);
    }
}

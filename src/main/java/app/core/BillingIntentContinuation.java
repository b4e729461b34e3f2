/*
 * Holds the suspended state of
 * PaymentSelectionIntentFactory.getBillingPaymentMethodSelectionIntent between suspension points:
 * result keeps the value it resumes with, label its progress, and this$0 the factory whose method
 * is called again.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.cibo.billing.BillingSelectPaymentMethodIntentProviderImpl", f = "BillingSelectPaymentMethodIntentProviderImpl.kt", l = 15, m = "getBillingPaymentMethodSelectionIntent")
final class BillingIntentContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PaymentSelectionIntentFactory this$0;

    public BillingIntentContinuation(PaymentSelectionIntentFactory paymentSelectionIntentFactory, Continuation<? super BillingIntentContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = paymentSelectionIntentFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on top of the stored step before re-entry, so the called method can
        // tell a resumption from a fresh call and reuse this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getBillingPaymentMethodSelectionIntent(this);
    }
}

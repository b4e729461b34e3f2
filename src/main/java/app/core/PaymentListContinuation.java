/*
 * Holds the suspended state of PaymentViewModel.getPaymentList: the resumed result, a label
 * recording where execution stopped, and the view model instance.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "de.rendavia.mticket.buyticket.payment.PaymentViewModel", f = "PaymentViewModel.kt", l = 91, m = "getPaymentList")
final class PaymentListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PaymentViewModel this$0;

    public PaymentListContinuation(PaymentViewModel paymentViewModel, Continuation<? super PaymentListContinuation> continuation) {
        super(continuation);
        this.this$0 = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets label's top bit, then re-enters getPaymentList with this object and false so the
        // call continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return PaymentViewModel.getPaymentList(this.this$0, false, this);
    }
}

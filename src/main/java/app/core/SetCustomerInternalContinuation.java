/*
 * Holds suspension state for CustomerManagerImpl.storeCustomerData. When the coroutine resumes,
 * invokeSuspend saves the result, marks label and re-enters storeCustomerData with this object, so
 * the function continues from the point label records.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "de.rendavia.mobileapi.customer.CustomerManagerImpl", f = "CustomerManagerImpl.kt", l = {183, 186}, m = "setCustomerInternal")
final class SetCustomerInternalContinuation extends ContinuationImpl {
    public int label;
    public final CustomerManagerImpl manager;
    public Object result;
    public CustomerManagerImpl owner;
    public CustomerDto request;

    public SetCustomerInternalContinuation(CustomerManagerImpl customerManagerImpl, Continuation<? super SetCustomerInternalContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = customerManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return CustomerManagerImpl.storeCustomerData(this.manager, null, this);
    }
}

/*
 * Holds the resume state for the save call on CustomerManagerImpl. invokeSuspend stores the
 * incoming result and re-enters save with this object as its continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import eos.CustomerManagerImpl;

@DebugMetadata(
        c = "de.rendavia.mobileapi.customer.CustomerManagerImpl",
        f = "CustomerManagerImpl.kt",
        m = "saveCustomerData",
        l = {102, 105, 110}
)
final class SaveCustomerDataContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public CustomerDto request;
    public CustomerManagerImpl owner;
    public final CustomerManagerImpl customerManager;

    public SaveCustomerDataContinuation(
            CustomerManagerImpl managerImpl,
            Continuation<? super SaveCustomerDataContinuation> $completion
    ) {
        super((Continuation) $completion);
        this.customerManager = managerImpl;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Sets the sign bit of label before re-entering save and keeps the lower bits as they
        // were; the request argument passed is null.
        this.label |= Integer.MIN_VALUE;
        return customerManager.save(null, this);
    }
}

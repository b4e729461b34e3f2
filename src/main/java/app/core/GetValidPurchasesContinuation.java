/*
 * Coroutine continuation that keeps the state of getValidPurchasesWithSimpleProductData across a
 * suspension. The fields hold values that must survive the suspension, result receives the resumed
 * value, and label records where to continue.
 */
package app.core;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "de.rendavia.mticket.productdata.ProductDataReverseSearcher$Companion", f = "ProductDataReverseSearcher.kt", l = {55}, m = "getValidPurchasesWithSimpleProductData")
final class GetValidPurchasesContinuation extends ContinuationImpl {
    public TicketMapping.Mapper companion;
    public Context context;
    public Object result;
    public int label;
    public final TicketMapping.Mapper searcher;

    public GetValidPurchasesContinuation(TicketMapping.Mapper mapper, Continuation<? super GetValidPurchasesContinuation> continuation) {
        super((Continuation) continuation);
        this.searcher = mapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this continuation as resuming, so the suspend function reuses
        // it instead of building a new one.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the suspend function with this continuation so it carries on from the stored
        // label.
        return ((TicketMapping.Mapper) null).getValidPurchasesWithSimpleProductData(this.searcher, null, this);
    }
}

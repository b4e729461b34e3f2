/*
 * Continuation holding the suspended state of the presenter's image flow step: the last resumed
 * result and the resume label, plus the presenter to call back into.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "de.rendavia.mobility.ticket.ui.nativeticket.NativeTicketPresenter", f = "NativeTicketPresenter.kt", l = {111}, m = "imageAztecFlow")
final class ImageAztecFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NativeTicketPresenter presenter;

    public ImageAztecFlowContinuation(NativeTicketPresenter presenter, Continuation<? super ImageAztecFlowContinuation> continuation) {
        super((Continuation<Object>) (Continuation) continuation);
        this.presenter = presenter;
    }

    @Override // app.core.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before the presenter's bitmap encoding method is re-entered
        // with a null argument and this object, so this object must carry whatever that call needs
        // to resume.
        this.label |= Integer.MIN_VALUE;
        return this.presenter.encodeBitmap$fahrinfo_stuttgart(null, this);
    }
}

/*
 * Continuation for the suspending barcode call. On resume it keeps the result, sets the sign bit
 * of label to flag a resumption, and calls generateBarcodeBase64 again with the same presenter, a
 * null argument and itself as the continuation.
 */
package app.core;

@CoroutineDebugMetadata(c = "de.rendavia.mobility.ticket.ui.webticket.WebTicketPresenter", f = "WebTicketPresenter.kt", l = {213}, m = "")
final class WebTicketContinuation extends ContinuationBase {
    public final WebTicketPresenter presenter;
    public Object result;
    public int label;

    public WebTicketContinuation(WebTicketPresenter webTicketPresenter, SuspendContinuation<? super WebTicketContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.presenter = webTicketPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WebTicketPresenter.generateBarcodeBase64(this.presenter, null, this);
    }
}

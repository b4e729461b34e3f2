/*
 * Keeps the suspended state of XiXoTicketUseCases.replaceXiXoPlaceholders across a suspension:
 * four saved locals, the resume label and the value it resumes with.
 */
package app.core;

@SuspendDebugMetadata(c = "de.rendavia.cibo.ticket.XiXoTicketUseCases", f = "XiXoTicketUseCases.kt", l = 339, m = "replaceXiXoPlaceholders")
final class ReplaceXiXoPlaceholdersContinuation
        extends SuspendFrame {
    public XiXoTicketUseCases L$0;
    public TravelPermission L$1;
    public PlaceholderSource L$2;
    public PlaceholderValues L$3;
    public Object result;
    public int label;
    public final XiXoTicketUseCases this$0;

    public ReplaceXiXoPlaceholdersContinuation(XiXoTicketUseCases xiXoTicketUseCases, Resumable<? super ReplaceXiXoPlaceholdersContinuation> continuation) {
        this.this$0 = xiXoTicketUseCases;
        super((Resumable) continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit flags the frame as resumed while keeping the lower label bits. The four
        // value arguments are passed as null, and this frame is passed as the continuation.
        this.label |= Integer.MIN_VALUE;
        return XiXoTicketUseCases.replaceXiXoPlaceholders(this.this$0, null, null, null, null, this);
    }
}

package app.core;

final class ContentLambda extends i05 implements dn3 {
    public final int $$changed;

    public ContentLambda(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        fe1 composer = (fe1) obj;
        ((Number) obj2).intValue();
        int d0 = ro2.d0(this.$$changed | 1);
        je1 composerImpl = composer.p(25010731);
        // Renders the ticket selector preview unless d0 is 0 and u() is true. In that case x()
        // runs instead.
        if (d0 != 0 || !composerImpl.u()) {
            ComposeKeys composeKeys = ComposeConstants.composeKeys;
            TicketSelectorComposables.INSTANCE.getClass();
            PreviewRenderer.render(TicketSelectorComposables.ticketSelectorPreview, composerImpl, 6);
        } else {
            composerImpl.x();
        }
        // When Z() returns a scope, a new ContentLambda carrying the same d0 is stored in its d
        // field. When Z() returns null, nothing is stored.
        kq7 scope = composerImpl.Z();
        if (scope != null) {
            scope.d = new ContentLambda(d0);
        }
        return rba.a;
    }
}

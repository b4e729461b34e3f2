package app.core;

import android.graphics.Bitmap;

/**
 * Composable lambda that calls TicketDetails with the arguments captured at construction.
 */
final class ContentLambda3 extends i05 implements dn3 {
    public final Ticket5 ticket;
    public final EntitlementCodeBitmap codeBitmap;
    public final TimeProvider timeProvider;
    public final AnimatedLogo animatedLogo;
    public final Bitmap bitmap;
    public final nm3<rba> content;
    public final int changedFlags;

    public ContentLambda3(Ticket5 ticket, EntitlementCodeBitmap codeBitmap, TimeProvider timeProvider, AnimatedLogo animatedLogo, Bitmap bitmap, nm3<rba> content, int changedFlags) {
        super(2);
        this.ticket = ticket;
        this.codeBitmap = codeBitmap;
        this.timeProvider = timeProvider;
        this.animatedLogo = animatedLogo;
        this.bitmap = bitmap;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        fe1 composerArg = (fe1)composer;
        ((Number)changed).intValue();
        NativeTicketScreenKt.TicketDetails(this.ticket, this.codeBitmap, this.timeProvider, this.animatedLogo, this.bitmap, this.content, composerArg, ro2.d0(this.changedFlags | 1));
        return rba.a;
    }
}

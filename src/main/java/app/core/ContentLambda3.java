/*
 * A Compose restart lambda. It takes a Composer and a changed-flags value, then calls
 * NativeTicketScreenKt.TicketDetails again with the ticket, bitmaps, time provider, logo and
 * content captured at construction.
 */
package app.core;

import kotlin.Unit;

import android.graphics.Bitmap;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;

final class ContentLambda3 extends Lambda implements kotlin.jvm.functions.Function2 {
    public final NativeTicket ticket;
    public final EntitlementCodeBitmap codeBitmap;
    public final TimeProvider timeProvider;
    public final AnimatedLogo animatedLogo;
    public final Bitmap bitmap;
    public final Function0<Unit> content;
    /**
     * The changed bitmask recorded from the original TicketDetails call. It is reused on every
     * re-invocation.
     */
    public final int changedFlags;

    public ContentLambda3(NativeTicket ticket, EntitlementCodeBitmap codeBitmap, TimeProvider timeProvider, AnimatedLogo animatedLogo, Bitmap bitmap, Function0<Unit> content, int changedFlags) {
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
        Composer composerArg = (Composer)composer;
        ((Number)changed).intValue();
        // OR-ing 1 sets the lowest bit of the captured flags before updateChangedFlags adjusts
        // them. For example, flags of 0b100 are passed as updateChangedFlags(0b101).
        NativeTicketScreenKt.TicketDetails(this.ticket, this.codeBitmap, this.timeProvider, this.animatedLogo, this.bitmap, this.content, composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

/*
 * No-arg callback that shows a short "ticket clicked" toast in the captured context each time it
 * is invoked, then returns Unit.
 */
package app.core;

import android.content.Context;
import android.widget.Toast;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TicketClickAction extends Lambda implements Function0 {
    public final Context $context;

    public TicketClickAction(Context context) {
        super(0);
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        // Toast.makeText needs a thread with a Looper, normally the main thread, so invoke must be
        // called there.
        Toast.makeText(this.$context, "ticket clicked", Toast.LENGTH_SHORT).show();
        return kotlin.Unit.INSTANCE;
    }
}

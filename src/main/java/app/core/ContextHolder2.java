/*
 * Keeps a weak reference to the given context so it is not held alive. While that context is still
 * reachable, it asks a TicketMetaRepositoryWrapper built from it for unexpired tickets, passing a
 * new HtmlTemplates.
 */
package app.core;

import android.content.Context;

import java.lang.ref.WeakReference;

public class ContextHolder2 {
    public static WeakReference<Context> contextRef2;

    public static void storeContext(Context context) {
        contextRef2 = new WeakReference<>(context);
        if (contextRef2.get() != null) {
            new TicketMetaRepositoryWrapper(contextRef2.get()).getUnexpiredTickets(new HtmlTemplates());
        }
    }
}

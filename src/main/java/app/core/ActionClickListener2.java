/*
 * Click handler that ignores the clicked view and passes the context, ticket, text and callback
 * captured at construction to TicketViewBinder.onTicketClicked, so each tap replays the same
 * arguments.
 */
package app.core;

import android.content.Context;
import android.view.View;

public final class ActionClickListener2 implements View.OnClickListener {
    public final Context context;
    public final Ticket3 target;
    public final String text;
    public final ClaimTicketCallback callback;

    public ActionClickListener2(Context context, Ticket3 target, String text, ClaimTicketCallback callback) {
        this.context = context;
        this.target = target;
        this.text = text;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        TicketViewBinder.onTicketClicked(context, target, text, callback);
    }
}

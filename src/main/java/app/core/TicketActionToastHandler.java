/*
 * Handles a ticket action by showing a short toast with the source key, ticket id and action id.
 * It then returns Unit at once, so the suspending call never suspends.
 */
package app.core;

import android.content.Context;
import android.widget.Toast;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TicketActionToastHandler implements TicketActionUseCase {
    @Override
    public final Object onTicketAction(Context context, String sourceKey, String ticketId, String actionId, Continuation<? super Unit> continuation) {
        Toast.makeText(context, "ticketAction: sourceKey=" + sourceKey + ", ticketId=" + ticketId + ", actionId=" + actionId, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}

/*
 * Handles a ticket action only by showing a short toast with the source key, ticket id and action
 * id. It returns at once without suspending, and it must run on a thread that is able to show
 * toasts.
 */
package app.core;

import android.content.Context;
import android.widget.Toast;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TicketActionToastHandler2 implements TicketActionUseCase {
    @Override
    public final Object onTicketAction(Context context, String sourceKey, String ticketId, String actionId, Continuation<? super Unit> continuation) {
        Toast.makeText(context, "ticketAction: sourceKey=" + sourceKey + ", ticketId=" + ticketId + ", actionId=" + actionId, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}

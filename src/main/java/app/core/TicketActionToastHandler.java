package app.core;

import android.content.Context;
import android.widget.Toast;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TicketActionToastHandler implements TicketActionUseCase {
    @Override
    public final Object onTicketAction(Context context, String str, String str2, String str3, Continuation<? super Unit> continuation) {
        Toast.makeText(context, "ticketAction: sourceKey=" + str + ", ticketId=" + str2 + ", actionId=" + str3, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}

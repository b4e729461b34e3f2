package app.core;

import android.content.Context;
import android.content.Intent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;

public interface UiBridge {

    void startActivity(Intent intent);

    public Intent buildIntent();

    void startActivityForResult(Intent intent);

    void startService(final Intent intent);

    void sendBroadcast(final Intent intent);

    public void bindService(final Intent intent);

    void setListener(EventSource.Listener listener);

    void setCallback(IntentChoice.UsePersonalDataIntent callback);

    void setHandler(Function1<? super Continuation<Unit>, ?> handler);

    /**
     * Suspend functions in continuation-passing form; the return value is either the result or the
     * coroutine suspension marker.
     */
    Object initialize(Continuation<? super Unit> continuation);

    Object release(Continuation<? super Unit> continuation);

    void setContent(Function3<? super Context, ? super HasLifecycle, ? super ContentOptions, ? extends ContentView> content);

    Flow<TicketData> getTickets();

    Flow<Boolean> isEnabled();

    Object loadTicket(String ticketId, Continuation<? super ExternalTicket> continuation);

    final class Constants {
        static {
            // Creates an instance once when the class initializes; Constants declares no members.
            new Constants();
        }
    }
}

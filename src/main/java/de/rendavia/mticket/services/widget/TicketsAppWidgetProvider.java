/*
 * Drives a home-screen widget that lists tickets. updateTickets and onEnabled ask the base
 * provider to refresh every placed widget of this class, and the reload broadcast targets this
 * same provider. Row taps arrive in onItemClick with fill-in extras set by
 * TicketsRemoteViewsFactory. EXTRA_TYPE tells a ticket row, which also carries EXTRA_TICKET_ID,
 * from a login row, and the provider maps each one to an activity to open.
 */
package de.rendavia.mticket.services.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import de.rendavia.mticket.TickeosIntentBuilder;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.model.widget.AppWidgetData;
import de.rendavia.mticket.ticket.TickeosTicketActivity;

import eos.IdResources;
import eos.StringHelper;
import eos.StringIds;

/**
 * Displays a list of the user's unexpired tickets that become valid within the next 24 hours
 */
public class TicketsAppWidgetProvider extends BaseAppWidgetProvider {

    private static final String TAG = TicketsAppWidgetProvider.class.getSimpleName();

    public static final String ACTION_RELOAD_TICKETS = StringHelper.concatClassName(TicketsAppWidgetProvider.class, ".ACTION_RELOAD_TICKETS");

    public static final String EXTRA_TYPE = StringHelper.concatClassName(TicketsAppWidgetProvider.class, ".TYPE");
    public static final String EXTRA_TICKET_ID = StringHelper.concatClassName(TicketsAppWidgetProvider.class, ".TICKET_ID");
    /**
     * Values of EXTRA_TYPE. The factory writes them into row fill-in intents and onItemClick reads
     * them back.
     */
    public static final int ITEMTYPE_LOGIN = 1;
    public static final int ITEMTYPE_TICKET = 2;

    /**
     * Does nothing when the active backend lacks the widget feature. It also skips refreshList
     * when no widget of this provider is placed, since getAppWidgetIds then returns an empty
     * array.
     */
    public static void updateTickets(Context context) {
        if (!BackendManager.getActiveBackend().hasFeatureTicketsAppWidget()) {
            return;
        }
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        int[] widgetIds = widgetManager.getAppWidgetIds(new ComponentName(context, TicketsAppWidgetProvider.class));
        if (widgetIds.length > 0) {
            refreshList(widgetManager, widgetIds);
        }
    }

    @Override
    @NonNull
    protected PendingIntent createPendingIntentForBroadcast(Context context) {
        Intent intent = new Intent(context, TicketsAppWidgetProvider.class);
        intent.setAction(ACTION_RELOAD_TICKETS);
        // FLAG_UPDATE_CURRENT reuses an existing PendingIntent with the same request code and
        // replaces its extras. FLAG_IMMUTABLE keeps senders from altering the intent.
        return PendingIntent.getBroadcast(context, -531496959, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    protected RemoteViews onCreateViews(Context context, AppWidgetData widgetData) {
        RemoteViews views = super.onCreateViews(context, widgetData);
        // Replaces the base layout's empty-list text with the tickets-specific message.
        views.setTextViewText(IdResources.tickeos_tv_empty, context.getText(StringIds.eos_ms_tickeos_widget_empty_tickets));
        return views;
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // onEnabled runs when the first instance of this widget is added, so the new widget is
        // filled right away instead of at the next update.
        updateTickets(context);
    }

    @Override
    protected void onItemClick(Context context, Intent extras) {
        Intent target;

        // -1 stands for a missing type, which falls through to the final return and opens nothing.
        // A ticket row without an ID is ignored the same way.
        final int type = extras.getIntExtra(EXTRA_TYPE, -1);

        if (type == ITEMTYPE_TICKET) {
            String ticketID = extras.getStringExtra(EXTRA_TICKET_ID);
            if (ticketID == null) {
                return;
            }
            target = new Intent(context, TickeosTicketActivity.class);
            target.putExtra("ticket", ticketID);
        } else if (type == ITEMTYPE_LOGIN) {
            target = new TickeosIntentBuilder().showLogin().create(context);
        } else {
            return;
        }

        // NEW_TASK is required because the context here is not an activity. CLEAR_TOP removes
        // activities above an already running instance of the target in its task.
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(target);
    }

    @Override
    public int getType() {
        // widget type of the tickets widget
        return 1;
    }
}

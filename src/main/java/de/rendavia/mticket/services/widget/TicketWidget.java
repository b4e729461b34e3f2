/*
 * Adapts the shared ticket list widget provider to this app: the reload broadcast, the empty-list
 * text and what a tapped row opens. refreshWidgets asks AppWidgetManager to reload the list data
 * of the placed widgets, and onEnabled calls it when the platform reports the first instance. The
 * reload PendingIntent broadcasts ACTION_UPDATE_WIDGET back to this class. handleItemClick reads
 * the action extra of the tapped row and starts either the ticket screen or the login screen in a
 * new task.
 */
package de.rendavia.mticket.services.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import app.core.BackendRegistry;
import app.core.TicketWidgetExtras;
import app.core.TicketWidgetProvider;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.TickeosIntentBuilder;
import de.rendavia.mticket.model.widget.AppWidgetData;
import de.rendavia.mticket.ticket.TickeosTicketActivity;

/**
 * Lists the user's tickets on the home screen.
 */
public class TicketWidget extends TicketWidgetProvider
{
    public static final String ACTION_UPDATE_WIDGET = TicketWidget.class.getName() + ".UPDATE_WIDGET";

    /**
     * Reloads the list of every placed ticket widget; does nothing when the current backend lacks
     * the tickets widget or none is placed.
     */
    public static void refreshWidgets(Context context)
    {
        if(!BackendRegistry.getCurrentBackend().hasTicketsAppWidget())
        {
            return;
        }
        int[] ids = TicketWidgetProvider.getWidgetIds(context, TicketWidget.class);
        if(ids.length > 0)
        {
            // notifyAppWidgetViewDataChanged makes the collection's RemoteViewsFactory reload the
            // data behind the list view with this id.
            AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(ids, R.id.tickeos_listview);
        }
    }

    @Override
    public final PendingIntent buildReloadIntent(Context context)
    {
        Intent intentUpdate = new Intent(context, TicketWidget.class);
        intentUpdate.setAction(ACTION_UPDATE_WIDGET);
        // FLAG_UPDATE_CURRENT reuses an existing PendingIntent for the same request code and
        // intent and replaces its extras; FLAG_IMMUTABLE keeps the receiver from altering it.
        return PendingIntent.getBroadcast(context, -531496959, intentUpdate, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public final int getRequestCode()
    {
        return 1;
    }

    @Override
    public final RemoteViews buildWidgetViews(Context context, AppWidgetData widgetData)
    {
        // The base provider builds the views; only the empty-state text is set here.
        RemoteViews rv = super.buildWidgetViews(context, widgetData);
        rv.setTextViewText(R.id.tickeos_tv_empty, context.getText(R.string.eos_ms_tickeos_widget_empty_tickets));
        return rv;
    }

    @Override
    public final void handleItemClick(Context context, Intent intent)
    {
        // actions: 1 = login row, 2 = ticket row (see TicketWidgetFactory2)
        int action = intent.getIntExtra(TicketWidgetExtras.EXTRA_ACTION, -1);
        Intent target;
        if(action == 2)
        {
            // A ticket row with no purchase id does nothing. Otherwise the id goes to the ticket
            // screen under the extra "ticket".
            String purchaseId = intent.getStringExtra(TicketWidgetExtras.EXTRA_PURCHASE_ID);
            if(purchaseId == null)
            {
                return;
            }
            target = new Intent(context, TickeosTicketActivity.class);
            target.putExtra("ticket", purchaseId);
        }
        else if(action == 1)
        {
            // Any action other than 1 or 2 falls to the next branch and is ignored, including the
            // -1 default used when the extra is missing.
            target = new TickeosIntentBuilder().showLogin().create(context);
        }
        else
        {
            return;
        }
        // NEW_TASK is needed to start an activity from a context that is not an activity;
        // CLEAR_TOP brings an existing instance of the target forward instead of stacking another
        // one.
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(target);
    }

    @Override
    public final void onEnabled(Context context)
    {
        super.onEnabled(context);
        // Runs after the base handling and still returns early when the current backend has no
        // tickets widget.
        TicketWidget.refreshWidgets(context);
    }
}

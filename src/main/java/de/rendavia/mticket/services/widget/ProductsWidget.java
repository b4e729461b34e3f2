/*
 * Runs a home-screen list widget of products. refreshWidgets checks that at least one instance of
 * this widget is placed and that the current backend offers a products widget, and only then
 * enqueues the update worker. buildReloadIntent returns a broadcast back to this provider that
 * carries the update action and widget type 2. handleItemClick reads a clicked item's extras and
 * opens the library screen that fits its item type. onEnabled tells the list to reload its data
 * and then goes through the same refresh path.
 */
package de.rendavia.mticket.services.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import app.core.ActionResult;
import app.core.BackendRegistry;
import app.core.JsonSupport;
import app.core.ProductFragment;
import app.core.TicketWidgetProvider;
import de.rendavia.mticket.model.widget.AppWidgetData;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.LibraryIntentBuilder;
import de.rendavia.mticket.TickeosLibrary;

public class ProductsWidget extends TicketWidgetProvider
{
    /**
     * Action set on the reload broadcast built by buildReloadIntent; the class-name prefix keeps
     * it apart from other apps' actions.
     */
    public static final String ACTION_UPDATE_WIDGET = ProductsWidget.class.getName() + ".UPDATE_WIDGET";

    /**
     * EXTRA_ITEM_TYPE picks the branch in handleItemClick, and EXTRA_OBJECT_IDENTIFIER holds an
     * ActionResult as JSON text.
     */
    public static final String EXTRA_ITEM_TYPE = ProductsWidget.class.getName() + ".ITEM_TYPE";
    public static final String EXTRA_OBJECT_IDENTIFIER = ProductsWidget.class.getName() + ".OBJECT_IDENTIFIER";

    /**
     * EXTRA_OBJECT_ID is a favourite id or a personal top seller id, depending on the item type;
     * EXTRA_DATA is a cart product string that is passed on unchanged.
     */
    public static final String EXTRA_OBJECT_ID = ProductsWidget.class.getName() + ".OBJECT_ID";
    public static final String EXTRA_DATA = ProductsWidget.class.getName() + ".DATA";

    /**
     * Both guards must pass before any work is queued: with zero placed widgets, or a backend
     * without a products widget, the call does nothing.
     */
    public static void refreshWidgets(Context context)
    {
        if(TicketWidgetProvider.getWidgetIds(context, ProductsWidget.class).length <= 0)
        {
            return;
        }
        if(!BackendRegistry.getCurrentBackend().hasProductsAppWidget())
        {
            return;
        }
        ProductsWidgetUpdateWorker.UpdateScheduler.enqueue(context);
    }

    @Override
    public final PendingIntent buildReloadIntent(Context context)
    {
        Intent intentUpdate = new Intent(context, ProductsWidget.class);
        // The widget type value 2 is the same number that getRequestCode returns for this
        // provider.
        intentUpdate.putExtra(ProductsWidgetUpdateWorker.UpdateScheduler.getWIDGET_TYPE_KEY(), 2);
        intentUpdate.setAction(ACTION_UPDATE_WIDGET);

        // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent that already exists,
        // and FLAG_IMMUTABLE stops other apps from changing the intent.
        return PendingIntent.getBroadcast(context, -531496958, intentUpdate, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public final int getRequestCode()
    {
        return 2;
    }

    @Override
    public final RemoteViews buildWidgetViews(Context context, AppWidgetData listener)
    {
        // Keeps the base provider's views and changes only the empty-list text, so an empty widget
        // shows the products message.
        RemoteViews rv = super.buildWidgetViews(context, listener);
        rv.setTextViewText(R.id.tickeos_tv_empty, context.getText(R.string.eos_ms_tickeos_widget_empty_products));
        return rv;
    }

    @Override
    public final void handleItemClick(Context context, Intent intent)
    {
        // If the extra is missing, type becomes -1, which matches none of the three branches
        // below, so the click is ignored.
        int type = intent.getIntExtra(ProductsWidget.EXTRA_ITEM_TYPE, -1);
        String objectString = intent.getStringExtra(ProductsWidget.EXTRA_OBJECT_IDENTIFIER);
        // Parsed on every click, although only the top seller branch uses it; Gson returns null
        // when given a null string.
        ActionResult action = JsonSupport.gson.fromJson(objectString, ActionResult.class);
        long objectId = intent.getLongExtra(ProductsWidget.EXTRA_OBJECT_ID, -1);
        String data = intent.getStringExtra(ProductsWidget.EXTRA_DATA);
        LibraryIntentBuilder builder = new LibraryIntentBuilder();
        // item types: 1 = top seller, 2 = favourite, 3 = personal top seller
        if(type == 1)
        {
            // A top seller opens from the decoded action, tagged with the origin "widget".
            builder.setProductOrigin(action, "widget");
        }
        else if(type == 2)
        {
            // A favourite passes its id and cart product and opens the product screen.
            builder.getExtras().putLong(ProductFragment.FAVOURITE_ID_KEY, objectId);
            builder.getExtras().putString(ProductFragment.CART_PRODUCT_KEY, data);
            builder.setAction(TickeosLibrary.LibraryAction.SHOW_PRODUCT_SCREEN);
        }
        else
        {
            // Any type other than 1, 2 or 3 returns without starting an activity.
            if(type != 3)
            {
                return;
            }
            // The long id is narrowed to int for the personal top seller key.
            builder.getExtras().putInt(ProductFragment.PERSONAL_TOPSELLER_ID_KEY, (int)objectId);
            builder.getExtras().putString(ProductFragment.CART_PRODUCT_KEY, data);
            builder.setAction(TickeosLibrary.LibraryAction.SHOW_PRODUCT_SCREEN);
        }
        Intent libIntent = builder.buildIntent(context);
        // NEW_TASK is required because this context is not an activity. CLEAR_TOP brings back an
        // instance of the target activity that is already on the back stack instead of stacking a
        // new one.
        libIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(libIntent);
    }

    @Override
    public final void onEnabled(Context context)
    {
        super.onEnabled(context);
        AppWidgetManager appWidgetMan = AppWidgetManager.getInstance(context);
        // Asks the manager for every instance of this provider, so that all placed widgets are
        // notified together.
        int[] ids = appWidgetMan.getAppWidgetIds(new ComponentName(context, ProductsWidget.class));
        if(ids.length > 0)
        {
            // Tells each widget's list to fetch its collection again.
            appWidgetMan.notifyAppWidgetViewDataChanged(ids, R.id.tickeos_listview);
        }
        ProductsWidget.refreshWidgets(context);
    }
}

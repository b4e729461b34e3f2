/*
 * Implements the products widget on top of the shared provider. The reload button sends
 * ACTION_UPDATE_WIDGET back to this provider, and the base onReceive turns it into updateProducts,
 * which enqueues ProductsWidgetUpdateWorker only when widgets exist and the backend supports them.
 * Row taps arrive as ACTION_LIST_ITEM_CLICK carrying the extras that ProductsRemoteViewsFactory
 * put on each row. onItemClick decodes those extras per item type and opens the matching screen.
 */
package de.rendavia.mticket.services.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import de.rendavia.mticket.TickeosIntentBuilder;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.model.widget.AppWidgetData;

import eos.IdResources;
import eos.StringHelper;
import eos.StringIds;

public class ProductsAppWidgetProvider extends BaseAppWidgetProvider {

    /**
     * Action and extra keys are built from this class's name, so the keys written by
     * ProductsRemoteViewsFactory and read by onItemClick are the same strings.
     */
    public static final String ACTION_UPDATE_WIDGET = StringHelper.concatClassName(ProductsAppWidgetProvider.class, ".UPDATE_WIDGET");

    public static final String EXTRA_ITEM_TYPE = StringHelper.concatClassName(ProductsAppWidgetProvider.class, ".ITEM_TYPE");

    public static final String EXTRA_OBJECT_IDENTIFIER = StringHelper.concatClassName(ProductsAppWidgetProvider.class, ".OBJECT_IDENTIFIER");

    public static final String EXTRA_OBJECT_ID = StringHelper.concatClassName(ProductsAppWidgetProvider.class, ".OBJECT_ID");

    public static final String EXTRA_DATA = StringHelper.concatClassName(ProductsAppWidgetProvider.class, ".DATA");
    private static final String TAG = ProductsAppWidgetProvider.class.getSimpleName();

    public ProductsAppWidgetProvider() {
        super();
    }

    public static void refreshProductsList(Context context) {
        refreshList(context, ProductsAppWidgetProvider.class);
    }

    /**
     * @return True if a enqueue for an {@link ProductsWidgetUpdateWorker} is scheduled.
     */
    public static boolean updateProducts(Context context) {
        // Returns false without scheduling when no products widget is placed or the active backend
        // lacks the products widget feature; only otherwise is the worker enqueued.
        int appWidgetIds[] = getWidgetIds(context, ProductsAppWidgetProvider.class);
        if (appWidgetIds.length <= 0) {
            return false;
        }

        if (!BackendManager.getActiveBackend().hasFeatureProductsAppWidget()) {
            return false;
        }

        ProductsWidgetUpdateWorker.UpdateScheduler.enqueue(context);
        return true;
    }

    @NonNull
    @Override
    protected PendingIntent createPendingIntentForBroadcast(Context context) {
        Intent intent = new Intent(context, ProductsAppWidgetProvider.class);
        // Tags the broadcast with TYPE_PRODUCTS and uses a request code built from PI_BTN_RELOAD
        // and that type. The intent is immutable because nothing fills it in.
        intent.putExtra(ProductsWidgetUpdateWorker.UpdateScheduler.getWIDGET_TYPE_KEY(), TYPE_PRODUCTS);
        intent.setAction(ACTION_UPDATE_WIDGET);
        return PendingIntent.getBroadcast(context, PI_BTN_RELOAD | TYPE_PRODUCTS, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    protected RemoteViews onCreateViews(Context context, AppWidgetData data) {
        RemoteViews views = super.onCreateViews(context, data);
        // Only the empty-view text differs from the base layout; the list shows it when the
        // factory returns no items.
        views.setTextViewText(IdResources.tickeos_tv_empty, context.getText(StringIds.eos_ms_tickeos_widget_empty_products));
        return views;
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // Runs when the first products widget is placed: the list reloads from stored items at
        // once, and a fresh update is scheduled.
        refreshProductsList(context);
        updateProducts(context);
    }

    @Override
    protected void onItemClick(Context context, Intent intent) {
        TickeosIntentBuilder intentBuilder;

        // A missing type reads as -1 and falls into the ignored branch. The types match the
        // factory's rows: 1 is a product given as a JSON identifier, 2 is a favorite ID, and 3 is
        // a personal top-seller ID.
        int itemType = intent.getIntExtra(EXTRA_ITEM_TYPE, -1);
        String objectIdentifierJsonStr = intent.getStringExtra(EXTRA_OBJECT_IDENTIFIER);
        // Gson returns null for a null JSON string, so rows of types 2 and 3, which carry no
        // identifier, parse to a null object here that is never used.
        ProductIdentifier objectIdentifier = GsonUtils.getGson().fromJson(objectIdentifierJsonStr, ProductIdentifier.class);
        long objectId = intent.getLongExtra(EXTRA_OBJECT_ID, -1);
        String data = intent.getStringExtra(EXTRA_DATA);
        intentBuilder = new TickeosIntentBuilder();
        if (itemType == 1) {
            intentBuilder.privShowProduct(objectIdentifier, null, "widget");
        } else if (itemType == 2) {
            intentBuilder.privShowWidgetFavorite(objectId, data);
        } else if (itemType == 3) {
            intentBuilder.privShowWidgetPersonalTopSeller(objectId, data);
        } else {
            // ignore other item types
            return;
        }

        Intent mainIntent = intentBuilder.create(context);
        // A broadcast receiver is not an activity context, so NEW_TASK is needed to start the
        // screen from here.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(mainIntent);
    }

    @Override
    public int getType() {
        return TYPE_PRODUCTS;
    }
}

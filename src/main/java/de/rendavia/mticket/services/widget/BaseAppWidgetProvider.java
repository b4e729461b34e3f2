/*
 * Runs the shared logic behind the products and tickets home-screen widgets, with the subclasses
 * supplying the type, the reload broadcast and the row-click handling. Each widget's last known
 * size is stored through an AppWidgetPeer record. Resize events compare the new size with that
 * record to decide whether to rebuild the views, refresh the list, or both. onReceive turns system
 * and custom broadcasts into product or ticket updates. The static init registers one
 * WidgetEventListener with the library and backend-change sources, so login, purchase, download
 * and backend events refresh the widgets even when no broadcast arrives.
 */
package de.rendavia.mticket.services.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import de.rendavia.mticket.TickeosLibraryLoginEventListener;
import de.rendavia.mticket.TickeosLibraryProductSyncEventListener;
import de.rendavia.mticket.TickeosLibraryPurchaseEventListener;
import de.rendavia.mticket.TickeosLibraryTicketDownloadEventListener;
import de.rendavia.mticket.TickeosLibraryTicketSyncEventListener2;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.helper.BackendChangeTask;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.model.widget.AppWidgetData;
import app.core.HttpResponseStatus;
import app.core.WidgetRemoteViewsService;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;

import eos.IdResources;
import eos.LayoutIds;
import eos.StringIds;

import java.util.List;

public abstract class BaseAppWidgetProvider extends AppWidgetProvider {

    public static final String ACTION_LIST_ITEM_CLICK = "ACTION_WIDGET_LIST_ITEM_CLICK";
    public static final int WIDTH_MEDIUM_DP = 250;
    public static final int TYPE_TICKETS = 1;
    public static final int TYPE_PRODUCTS = 2;

    public static final int PI_BASE = -531628032;
    public static final int PI_UPDATE = -531562496;
    public static final int PI_BTN_RELOAD = -531496960;
    public static final int PI_LIST = -531431424;
    private static final String TAG = BaseAppWidgetProvider.class.getSimpleName();

    /**
     * Created lazily by getAppWidgetPeer on first use, so every method that touches stored widget
     * records goes through that getter rather than this field.
     */
    private AppWidgetPeer mAppWidgetPeer;

    public BaseAppWidgetProvider() {
    }

    @NonNull
    private AppWidgetPeer getAppWidgetPeer(Context context) {
        if (mAppWidgetPeer == null) {
            mAppWidgetPeer = new AppWidgetPeer(context);
        }
        return mAppWidgetPeer;
    }

    /**
     * Returns every widget ID currently placed for the given provider class, which may be an empty
     * array; callers use its length to skip work when no widget of that kind exists.
     */
    protected static int[] getWidgetIds(Context context, Class<? extends BaseAppWidgetProvider> clazz) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, clazz);
        return appWidgetManager.getAppWidgetIds(componentName);
    }

    /**
     * Registers a single listener object with the login, product sync, purchase, ticket sync and
     * ticket download sources and with BackendChangeTask; each source then calls the matching
     * WidgetEventListener method.
     */
    public static void init(Context context) {
        WidgetEventListener listener = new WidgetEventListener(context);
        TickeosLibraryInternal.addLoginEventListener(listener);
        TickeosLibraryInternal.addProductSyncEventListener(listener);
        TickeosLibraryInternal.addPurchaseEventListener(listener);
        TickeosLibraryInternal.addTicketSyncEventListener(listener);
        TickeosLibraryInternal.addTicketDownloadEventListener(listener);
        BackendChangeTask.addBackendChangeEventListener(listener);
    }

    /**
     * Updates the corresponding widget list (products or tickets).
     *
     * @param clazz Provider class of AppWidget. Must inherit from {@link BaseAppWidgetProvider}.
     */
    public static void refreshList(Context context, Class<? extends BaseAppWidgetProvider> clazz) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, clazz));
        refreshList(appWidgetManager, ids);
    }

    public abstract int getType();

    /**
     * Returns true if the widget RemoteViews should be re-created.
     *
     * @param newWidth   new width of the widget
     * @param newHeight  new height of the widget
     * @param oldWidth   old width of the widget
     * @param oldHeight  old height of the widget
     */
    protected boolean isSizeChangeRefreshNeeded(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        int oldWidthMode = BaseRemoteViewsFactory.getSizeMode(oldWidth);
        return BaseRemoteViewsFactory.getSizeMode(newWidth) != oldWidthMode;
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager,
                                          int appWidgetId, Bundle newOptions) {
        // Reads the maximum width and height; if either is missing, the event is ignored and the
        // stored record stays unchanged.
        int newWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, -1);
        int newHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, -1);
        if (newWidth == -1 || newHeight == -1) {
            return;
        }

        AppWidgetPeer peer = getAppWidgetPeer(context);
        AppWidgetData data = peer.queryById(appWidgetId);
        // These stay at -1 when there is no stored record, which forces both the view rebuild and
        // the size-mode comparison to treat the widget as never measured.
        int oldWidth = -1;
        int oldHeight = -1;
        if (data != null) {
            oldWidth = data.getWidth();
            if (newWidth == oldWidth) {
                oldHeight = data.getHeight();
                if (newHeight == oldHeight) {
                    // nothing has changed
                    return;
                }
            }
        }

        // Stores the new size before building views, because onCreateViews reads the width from
        // this record and the row factories re-query it in onDataSetChanged.
        if (data == null) {
            data = new AppWidgetData(appWidgetId, newWidth, newHeight, getType());
        } else {
            data.setWidth(newWidth);
            data.setHeight(newHeight);
        }
        peer.insert(data);

        // Rebuilds views only on first measurement or when the width crosses WIDTH_MEDIUM_DP,
        // because that threshold decides whether the reload label is shown. Example: 200 to 300
        // rebuilds, 300 to 320 does not, and a height-only change keeps oldWidth equal to
        // newWidth, so it does not rebuild.
        if (oldWidth < 0 || oldWidth < WIDTH_MEDIUM_DP != newWidth < WIDTH_MEDIUM_DP) {
            // recreate views
            RemoteViews views = createViews(context, data);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }

        // Tells the list to reload rows whenever the size mode changed, so the factory picks the
        // matching row layout.
        if (isSizeChangeRefreshNeeded(newWidth, newHeight, oldWidth, oldHeight)) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, IdResources.tickeos_listview);
        }
    }

    /**
     * Creates and returns the defined {@link RemoteViews}.
     * This method can be overwritten in subclasses to customize RemoteViews.
     */
    protected RemoteViews onCreateViews(Context context, AppWidgetData data) {
        // Builds the list widget: binds the list to AppWidgetListService, sets the click template
        // and the empty view, and shows or blanks the reload label depending on the stored width.
        int appWidgetId = data.getWidgetId();
        RemoteViews views = new RemoteViews(context.getPackageName(), LayoutIds.eos_ms_tickeos_widget);

        Intent intent = new Intent();
        intent.setClassName(context, "de.rendavia.mticket.services.widget.AppWidgetListService");
        intent.putExtra(WidgetRemoteViewsService.widgetIdExtra, appWidgetId);

        // Intents that differ only in extras compare as equal, so the widget-specific data URI
        // keeps the adapter intents of different widgets apart.
        intent.setData(Uri.parse("content://tickeos.de/widget/" + appWidgetId));
        views.setRemoteAdapter(IdResources.tickeos_listview, intent);
        views.setEmptyView(IdResources.tickeos_listview, IdResources.tickeos_tv_empty);

        Intent i = new Intent(context, this.getClass());
        i.setAction(ACTION_LIST_ITEM_CLICK);
        // The request code is built from PI_LIST and the widget type. The template must be mutable
        // so that each row's fill-in intent can add its extras before the broadcast reaches
        // onItemClick.
        PendingIntent actionPendingIntent = PendingIntent.getBroadcast(context,
                PI_LIST | getType(),
                i,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE | Intent.FILL_IN_DATA);

        views.setPendingIntentTemplate(IdResources.tickeos_listview, actionPendingIntent);

        int width = data.getWidth();
        // A width of -1 (not yet measured) counts as medium or large here, so a freshly added
        // widget shows the reload text until a narrower size is reported.
        if (width < 0 || width >= WIDTH_MEDIUM_DP) {
            // tv_reload is only visible on medium and large sized widgets
            views.setTextViewText(IdResources.tickeos_tv_reload, context.getText(StringIds.eos_ms_tickeos_widget_reload));
        } else {
            views.setTextViewText(IdResources.tickeos_tv_reload, "");
        }

        // reload button sends a broadcast to this receiver
        PendingIntent reloadIntent = createPendingIntentForBroadcast(context);
        views.setOnClickPendingIntent(IdResources.tickeos_reload, reloadIntent);

        return views;
    }

    @NonNull
    protected abstract PendingIntent createPendingIntentForBroadcast(Context context);

    /**
     * Creates the main {@link RemoteViews}.
     * If the active backend supports neither the products nor the tickets widget,
     * an empty placeholder {@link RemoteViews} is returned.
     */
    public final RemoteViews createViews(Context context, AppWidgetData data) {
        // Both feature checks are evaluated on each call, so a backend switch takes effect the
        // next time views are built; checkBackend in WidgetEventListener triggers exactly that
        // rebuild.
        if (!BackendManager.getActiveBackend().hasFeatureProductsAppWidget()
                && !BackendManager.getActiveBackend().hasFeatureTicketsAppWidget()) {
            return new RemoteViews(context.getPackageName(), LayoutIds.eos_ms_tickeos_widget_empty);
        }

        return onCreateViews(context, data);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Removes stored size records for deleted widgets so they are not found again by ID.
        AppWidgetPeer peer = getAppWidgetPeer(context);
        peer.deleteByIds(appWidgetIds, false);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // call init-method
        TickeosLibraryInternal.init(context);

        String action = intent.getAction();
        if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            // After a reboot the stored update-uptime preference is removed, then both widget
            // kinds are scheduled for an update.
            SharedPrefs.removeValue(context, MobileShopPrefKey.WIDGET_UPDATE_UPTIME);

            ProductsAppWidgetProvider.updateProducts(context);
            TicketsAppWidgetProvider.updateTickets(context);
        } else if (Intent.ACTION_LOCALE_CHANGED.equals(action)) {
            // update widgets after language change
            if (getWidgetIds(context, TicketsAppWidgetProvider.class).length > 0) {
                ServiceUtils.clearTickets(context);
                TickeosLibraryInternal.syncTickets(context, true, true, false);
            }
            if (getWidgetIds(context, ProductsAppWidgetProvider.class).length > 0) {
                ServiceUtils.clearProducts(context);
                TickeosLibraryInternal.syncManifest(context, true, false);
            }
        } else if (ProductsAppWidgetProvider.ACTION_UPDATE_WIDGET.equals(action)) {
            ProductsAppWidgetProvider.updateProducts(context);
        } else if (TicketsAppWidgetProvider.ACTION_RELOAD_TICKETS.equals(intent.getAction())) {
            TicketsAppWidgetProvider.updateTickets(context);
        } else if (ACTION_LIST_ITEM_CLICK.equals(action)) {
            onItemClick(context, intent);
        }

        // Custom actions handled above also reach super.onReceive, which only acts on the standard
        // widget actions.
        super.onReceive(context, intent);
    }

    protected abstract void onItemClick(Context context, Intent intent);

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        AppWidgetPeer peer = getAppWidgetPeer(context);
        // Only the new IDs handed over by the restore are passed to the peer; the old IDs are not
        // used.
        peer.deleteByIds(newWidgetIds, true);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        update(context, appWidgetManager, appWidgetIds);
    }

    /**
     * Updates the given widgets by creating and notifying wrapping {@link RemoteViews}.
     */
    public void update(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // For each widget, a record with width and height -1 is stored if none exists yet, so
        // later resize events have a record to compare against. The views are then rebuilt from
        // that record.
        AppWidgetPeer peer = getAppWidgetPeer(context);

        for (int appWidgetId : appWidgetIds) {
            AppWidgetData data = peer.queryById(appWidgetId);
            if (data == null) {
                data = new AppWidgetData(appWidgetId, -1, -1, getType());
                peer.insert(data);
            }
            RemoteViews views = createViews(context, data);

            appWidgetManager.updateAppWidget(data.getWidgetId(), views);
        }
    }

    /**
     * Notifies the list views of the given widgets that their data has changed.
     */
    public static void refreshList(AppWidgetManager appWidgetManager, int[] ids) {

        // Skips the manager call when no widget of the kind exists.
        if (ids.length > 0) {
            appWidgetManager.notifyAppWidgetViewDataChanged(ids, IdResources.tickeos_listview);
        }
    }

    /**
     * Holds the context passed to init and the last backend key it has seen, and reacts to library
     * and backend events by scheduling widget updates or rebuilding widget views.
     */
    private static final class WidgetEventListener implements TickeosLibraryLoginEventListener,
            TickeosLibraryProductSyncEventListener,
            TickeosLibraryPurchaseEventListener,
            TickeosLibraryTicketSyncEventListener2,
            TickeosLibraryTicketDownloadEventListener, BackendChangeTask.BackendChangeEventListener {

        private Context mContext;
        private String mLastBackendKey = null;

        public WidgetEventListener(Context context) {
            mContext = context;
        }

        /**
         * The first call only records the key. A later call with a different key, for example "a"
         * then "b", rebuilds the views of every products and tickets widget through new provider
         * instances, so the empty-layout check in createViews sees the new backend's features.
         */
        private void checkBackend() {
            String key = BackendManager.getActiveBackend().getKey();
            if (mLastBackendKey != null && !mLastBackendKey.equals(key)) {
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mContext);

                int ids[] = getWidgetIds(mContext, ProductsAppWidgetProvider.class);
                if (ids != null) {
                    ProductsAppWidgetProvider productsAppWidgetProvider = new ProductsAppWidgetProvider();
                    productsAppWidgetProvider.update(mContext, appWidgetManager, ids);
                }

                ids = getWidgetIds(mContext, TicketsAppWidgetProvider.class);
                if (ids != null) {
                    TicketsAppWidgetProvider ticketsAppWidgetProvider = new TicketsAppWidgetProvider();
                    ticketsAppWidgetProvider.update(mContext, appWidgetManager, ids);
                }
            }
            mLastBackendKey = key;
        }

        @Override
        public void onBackendChangeError(@NonNull Throwable t) {

        }

        @Override
        public void onBackendChangeProgressUpdate(int progress) {

        }

        @Override
        public void onBackendChanged(String sourceKey, String targetKey) {
            // Only the products widgets are scheduled here; ticket widgets are refreshed by the
            // login, logout, download and purchase callbacks.
            ProductsAppWidgetProvider.updateProducts(mContext);
        }

        @Override
        public void onProductSyncFailed(int code) {
            checkBackend();
        }

        @Override
        public void onProductSyncFinished() {
        }

        @Override
        public void onPurchaseFinished(boolean successfulPurchase, boolean validateAge) {
            // Only a successful purchase produces a new ticket, so interrupted or failed purchases
            // skip the ticket refresh and instead re-check the backend.
            if (successfulPurchase) {
                // update ticket widget
                TicketsAppWidgetProvider.updateTickets(mContext);
            }
        }

        @Override
        public void onPurchaseInterrupted() {
            checkBackend();
        }

        @Override
        public void onTicketDownloadFailed(String ticketId, int reason) {
        }

        @Override
        public void onTicketDownloadFinished(String ticketId) {
            TicketsAppWidgetProvider.updateTickets(mContext);
        }

        @Override
        public void onTicketDownloadStarted(String ticketId) {
        }

        @Override
        public void onAllTicketDownloadsFinished() {
        }

        @Override
        public void onTicketMetaDownloadFailed(HttpResponseStatus status, List<String> ticketIds) {
        }

        @Override
        public void onTicketMetaDownloadFinished(List<String> ticketIds) {
            TicketsAppWidgetProvider.updateTickets(mContext);
        }

        @Override
        public void onTicketMetaDownloadStarted(int requestedTicketDownloads) {
        }

        @Override
        public void onTicketMetaDownloadStopped() {
        }

        @Override
        public void onTicketSyncFailed(HttpResponseStatus reason) {
        }

        @Override
        public void onTicketSyncFinished(boolean withSuccess) {
        }

        @Override
        public void onUserLoggedIn() {
            // Ticket content depends on the logged-in user, so both login and logout schedule a
            // ticket refresh before the backend key check.
            TicketsAppWidgetProvider.updateTickets(mContext);
            checkBackend();
        }

        @Override
        public void onUserLoggedOut() {
            TicketsAppWidgetProvider.updateTickets(mContext);
            checkBackend();
        }
    }
}

/*
 * AppWidgetProvider base shared by the ticket and product widgets. It keeps each widget's size in
 * an AppWidgetDao and builds RemoteViews whose list comes from a remote adapter service, with a
 * click template and a reload button. Subclasses supply the request code, the reload intent and
 * the item-click handling. onReceive handles boot, locale and update broadcasts before passing the
 * rest to the standard dispatch. The nested WidgetRefresher listens to library and backend events
 * and refreshes the matching widgets.
 */
package app.core;

import de.rendavia.mticket.model.widget.AppWidgetData;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.services.widget.ProductsWidget;
import de.rendavia.mticket.services.widget.TicketWidget;

/**
 * Base class for the widget providers.
 */
public abstract class TicketWidgetProvider extends AppWidgetProvider {

    /**
     * Created lazily by getCache, and reused for the rest of this provider instance's calls.
     */
    public AppWidgetDao cache = null;

    /**
     * Returns the ids of every widget placed for the given provider class, or an empty array when
     * none are placed.
     */
    public static int[] getWidgetIds(Context context, Class<? extends TicketWidgetProvider> clazz) {
        AppWidgetManager widgetManager
                = AppWidgetManager.getInstance(context);
        ComponentName widgetComponent = new ComponentName(context, clazz);
        return widgetManager.getAppWidgetIds(widgetComponent);
    }

    /**
     * Each call registers a new refresher with five library listener sets and the backend sync
     * registry. Calling it twice therefore gives two refreshers, each reacting to every event.
     */
    public static void refreshAllWidgets(final Context context) {
        WidgetRefresher refresher = new WidgetRefresher();
        refresher.context = context;
        LibraryInternal.addSessionListener(refresher);
        LibraryInternal.addSyncListener(refresher);
        LibraryInternal.addTicketListener(refresher);
        LibraryInternal.addTabListener(refresher);
        LibraryInternal.addAccountListener(refresher);
        BackendSyncRegistry.listenerRegistry.addListener(refresher);
    }

    /**
     * When the current backend offers neither widget kind, an empty-state layout is returned with
     * no list, click template or reload action.
     */
    public final RemoteViews createViews(final Context context, AppWidgetData details) {
        if (!BackendRegistry.getCurrentBackend().hasProductsAppWidget()
                && !BackendRegistry.getCurrentBackend().hasTicketsAppWidget()) {
            return new RemoteViews(context.getPackageName(), R.layout.eos_ms_tickeos_widget_empty);
        }
        return buildWidgetViews(context, details);
    }

    public abstract int getRequestCode();

    public RemoteViews buildWidgetViews(Context context, AppWidgetData details) {
        final int widgetId = details.getWidgetId();
        RemoteViews widget = new RemoteViews(context.getPackageName(), R.layout.eos_ms_tickeos_widget);

        // build intent for remote views service
        final Intent dataIntent = new Intent();
        // The list service is addressed by class name, and the widget id is passed as an extra so
        // the service knows which widget's rows to build.
        dataIntent.setClassName(context, "de.rendavia.mticket.services.widget.AppWidgetListService");
        dataIntent.putExtra(WidgetRemoteViewsService.widgetIdExtra, widgetId);
        // A per-widget data URI makes the intents of different widgets compare as unequal, so the
        // host binds a separate adapter for each widget id.
        dataIntent.setData(Uri.parse("content://widgets.example/widget/" + widgetId));
        widget.setRemoteAdapter(R.id.tickeos_listview, dataIntent);
        widget.setEmptyView(R.id.tickeos_listview, R.id.tickeos_tv_empty);

        // build pending intent for click events on widget list items
        final Intent clickIntent = new Intent(context, this.getClass());
        clickIntent.setAction("ACTION_WIDGET_LIST_ITEM_CLICK");
        // The request code combines a fixed constant in the upper bits with the subclass's code,
        // giving each provider its own PendingIntent. FLAG_MUTABLE allows each list item's fill-in
        // intent to be merged into this template.
        final PendingIntent toastPendingIntent = PendingIntent.getBroadcast(context, 0xe0530000 | getRequestCode(), clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE | Intent.FILL_IN_DATA);
        widget.setPendingIntentTemplate(R.id.tickeos_listview, toastPendingIntent);

        // The reload label is hidden only for a known width below 250. An unknown width of -1
        // shows the label, so a widget of width 200 shows no label while a new widget does.
        if (details.getWidth() >= 0 && details.getWidth() < 250) {
            widget.setTextViewText(R.id.tickeos_tv_reload, "");
        } else {
            widget.setTextViewText(R.id.tickeos_tv_reload, context.getText(R.string.eos_ms_tickeos_widget_reload));
        }
        widget.setOnClickPendingIntent(R.id.tickeos_reload, buildReloadIntent(context));
        return widget;
    }

    public abstract PendingIntent buildReloadIntent(Context context);

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // The max size options default to -1 when absent, and the update is skipped unless both
        // values are known.
        final int width = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, -1);
        final int height = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, -1);
        if (width == -1 || height == -1) {
            return;
        }

        AppWidgetDao cache = getCache(context);
        AppWidgetData details = cache.findByWidgetId(appWidgetId);

        // Stays -1 when nothing is stored yet. This forces the view rebuild below and counts as a
        // different width class in the check after it.
        int currentWidth = -1;
        if (details != null) {
            currentWidth = details.getWidth();
            if (width == currentWidth && height == details.getHeight()) {
                return;
            }
        }
        if (details == null) {
            details = new AppWidgetData(appWidgetId, width, height, getRequestCode());
        } else {
            details.setWidth(width);
            details.setHeight(height);
        }
        // The new size is stored before building views, because buildWidgetViews and the list
        // service read the size from the stored data.
        cache.save(details);

        // Only the reload label depends on the 250 threshold, so views are rebuilt for a first
        // known width or a crossing. For example, 240 to 260 rebuilds, while 260 to 300 does not.
        if (currentWidth < 0 || (currentWidth < 250) != (width < 250)) {
            final RemoteViews remoteViews = createViews(context, details);
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }

        // When the width class changes, notifying the list makes the host reload its rows without
        // rebuilding the whole RemoteViews.
        if (BaseWidgetFactory.getWidthClass(width) != BaseWidgetFactory.getWidthClass(currentWidth)) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.tickeos_listview);
        }
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        getCache(context).deleteWidgets(appWidgetIds, false);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The library must be initialised before any branch, because each branch calls into it or
        // into the repositories.
        LibraryInternal.initialize(context);
        String action = intent.getAction();
        if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            PreferencesHelper.removeKey(context, PreferenceKey.WIDGET_UPDATE_UPTIME);
            ProductsWidget.refreshWidgets(context);
            TicketWidget.refreshWidgets(context);
        } else if (Intent.ACTION_LOCALE_CHANGED.equals(action)) {
            // Local tickets, their logged-in metadata and the last-sync key are removed before a
            // sync only if at least one ticket widget is placed. Products follow the same rule
            // with their own data and key.
            if (TicketWidgetProvider.getWidgetIds(context, TicketWidget.class).length > 0) {
                new TicketRepositoryWrapperImpl(context).deleteAll();
                new TicketMetaRepositoryWrapper(context).deleteAllLoggedIn();
                PreferencesHelper.removeKey(context, PreferenceKey.LAST_TICKET_SYNC);
                LibraryInternal.syncTickets(context, true, true, false);
            }
            if (TicketWidgetProvider.getWidgetIds(context, ProductsWidget.class).length > 0) {
                new ProductRepositoryWrapperImpl(context).deleteAll();
                PreferencesHelper.removeKey(context, PreferenceKey.LAST_MANIFEST_SYNC);
                LibraryInternal.syncManifest(context, true, false);
            }
        } else if (ProductsWidget.ACTION_UPDATE_WIDGET.equals(action)) {
            ProductsWidget.refreshWidgets(context);
        } else if (TicketWidget.ACTION_UPDATE_WIDGET.equals(intent.getAction())) {
            TicketWidget.refreshWidgets(context);
        } else if ("ACTION_WIDGET_LIST_ITEM_CLICK".equals(action)) {
            handleItemClick(context, intent);
        }
        // The base class then dispatches the standard widget broadcasts to onUpdate, onDeleted,
        // onAppWidgetOptionsChanged and onRestored.
        super.onReceive(context, intent);
    }

    public abstract void handleItemClick(Context context, Intent intent);

    @Override
    public final void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        // Stored data for the restored ids is deleted, with the second argument set to true as
        // opposed to false in onDeleted.
        getCache(context).deleteWidgets(newWidgetIds, true);
    }

    @Override
    public final void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        updateWidgets(context, appWidgetManager, appWidgetIds);
    }

    /**
     * Widgets without stored data get an entry with size -1 and -1. A later options change then
     * finds a currentWidth below zero and rebuilds the views.
     */
    public final void updateWidgets(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        final AppWidgetDao cache = getCache(context);

        for (int appWidgetId : appWidgetIds) {
            AppWidgetData details = cache.findByWidgetId(appWidgetId);
            if (details == null) {
                details = new AppWidgetData(appWidgetId, -1, -1, getRequestCode());
                cache.save(details);
            }

            final RemoteViews remoteViews = createViews(context, details);
            appWidgetManager.updateAppWidget(details.getWidgetId(), remoteViews);
        }
    }

    public final AppWidgetDao getCache(Context context) {
        if (cache == null) {
            this.cache = new AppWidgetDao(context);
        }
        return cache;
    }

    /**
     * Single listener object for library, sync, ticket, account and backend events. Ticket-related
     * events refresh TicketWidget, product changes refresh ProductsWidget, and the remaining
     * callbacks do nothing. context must be set before registration, as refreshAllWidgets does.
     */
    public static final class WidgetRefresher implements SessionListener, SyncListener, TicketListener, ViewCallbacks, TicketNavigator, AccountListener, BackendSyncListener {

        public Context context;

        /**
         * Null until refreshIfLanguageChanged first runs, so the first call only records the
         * identifier.
         */
        public String lastLanguage;

        @Override
        public void onHostAttached(HttpResponseStatus details) {

        }

        @Override
        public void onSessionStart() {
            TicketWidget.refreshWidgets(context);
            refreshIfLanguageChanged();
        }

        @Override
        public void onSessionEnd() {
            TicketWidget.refreshWidgets(context);
            refreshIfLanguageChanged();
        }

        /**
         * Only a login triggers a refresh, while a logout here refreshes nothing.
         */
        @Override
        public void onAccountChanged(boolean loggedIn, boolean recreate) {
            if (loggedIn) {
                TicketWidget.refreshWidgets(context);
            }
        }

        /**
         * Compares the backend identifier with the last one seen. For example, "a" then "b"
         * rebuilds all views of both widget kinds through fresh provider instances, while null
         * then "a" only records "a".
         */
        public void refreshIfLanguageChanged() {
            final String currentLanguage = BackendRegistry.getCurrentBackend().getIdentifier();
            if (lastLanguage != null && !lastLanguage.equals(currentLanguage)) {
                final Context context = this.context;

                final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                int[] ids;
                ids = TicketWidgetProvider.getWidgetIds(context, ProductsWidget.class);
                if (ids != null) {
                    new ProductsWidget().updateWidgets(context, appWidgetManager, ids);
                }
                ids = TicketWidgetProvider.getWidgetIds(context, TicketWidget.class);
                if (ids != null) {
                    new TicketWidget().updateWidgets(context, appWidgetManager, ids);
                }
            }
            lastLanguage = currentLanguage;
        }

        @Override
        public void showMessage(String message) {
            TicketWidget.refreshWidgets(context);
        }

        @Override
        public void onSyncStarted() {

        }

        @Override
        public void onSyncFinished() {

        }

        @Override
        public void onTicketsUpdated() {
            TicketWidget.refreshWidgets(context);
        }

        @Override
        public void onError(Throwable error) {
        }

        @Override
        public void onTicketSyncFinished() {
        }

        @Override
        public void onTicketMetaDownloadFailed() {
        }

        @Override
        public void onRefreshRequested() {
            refreshIfLanguageChanged();
        }

        @Override
        public void close() {
        }

        @Override
        public void openUrl(String url) {
        }

        @Override
        public void showError(String error) {
        }

        @Override
        public void onProductsChanged() {
            ProductsWidget.refreshWidgets(context);
        }

        @Override
        public void onTicketMetaDownloadStarted() {

        }
    }
}

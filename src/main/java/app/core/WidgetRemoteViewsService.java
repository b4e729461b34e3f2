/*
 * Supplies the RemoteViews factories for app widgets. For the widget id in the intent, it looks up
 * stored widget data. When none exists, it infers the type from the widget's provider class and
 * saves a new record. It then builds the factory for type 1 or 2. The data access object is
 * created in onCreate, before any factory request arrives.
 */
package app.core;

import de.rendavia.mticket.model.widget.AppWidgetData;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.RemoteViewsService;

import de.rendavia.mticket.services.widget.ProductsWidget;

import de.rendavia.mticket.services.widget.TicketWidget;

public class WidgetRemoteViewsService extends RemoteViewsService {

    /**
     * The extra key is scoped with this class's name, so it cannot clash with other intent extras.
     */
    public static final String widgetIdExtra = WidgetRemoteViewsService.class.getName() + ".WIDGET_ID";

    public AppWidgetDao repository;

    @Override
    public void onCreate() {
        super.onCreate();
        // The library is initialized before the data access object is built on this service.
        LibraryInternal.initialize(this);
        repository = new AppWidgetDao(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        int appWidgetId = intent.getIntExtra(WidgetRemoteViewsService.widgetIdExtra, AppWidgetManager.INVALID_APPWIDGET_ID);
        AppWidgetData widget = repository.findByWidgetId(appWidgetId);
        int widgetType;
        if (widget == null) {
            AppWidgetManager widgetManager = AppWidgetManager.getInstance(this);
            AppWidgetProviderInfo providerInfo = widgetManager.getAppWidgetInfo(appWidgetId);
            ComponentName provider = providerInfo != null ? providerInfo.provider : null;
            if (provider != null) {
                String className = provider.getClassName();
                // Type 1 is ProductsWidget and type 2 is TicketWidget. These numbers are
                // saved in the repository and read back in the switch below, so they must stay
                // stable.
                if (ProductsWidget.class.getName().equals(className)) {
                    widgetType = 1;
                } else if (TicketWidget.class.getName().equals(className)) {
                    widgetType = 2;
                } else {
                    // A provider that is neither widget class gets no record and fails here.
                    throw new IllegalArgumentException("onGetViewFactory: unknown provider: id=" + appWidgetId + " provider=" + provider);
                }
            } else {
                throw new IllegalArgumentException("onGetViewFactory: missing provider: id=" + appWidgetId);
            }
            // A new record gets -1 for its two middle fields and the inferred type. Saving it
            // means later requests for this id take the stored-type branch.
            widget = new AppWidgetData(appWidgetId, -1, -1, widgetType);
            repository.save(widget);
        } else {
            widgetType = widget.getType();
        }

        switch (widgetType) {
            case 1:
                return new TicketWidgetFactory(getApplicationContext(), repository, widget);
            case 2:
                return new TicketWidgetFactory2(getApplicationContext(), repository, widget);
            default:
                // A stored type other than 1 or 2 throws, rather than falling back to some default
                // factory.
                throw new IllegalArgumentException(CommonUtils.concatFields("onGetViewFactory: invalid widget type: id=", appWidgetId, " type=", widgetType));
        }
    }
}

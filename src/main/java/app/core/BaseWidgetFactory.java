/*
 * Base of the widget list factories. onDataSetChanged reloads the widget record by its id, builds
 * the description color span from the theme, and turns the stored width into a size class.
 * getViewAt uses that class to choose the large, medium or small row layout. Until
 * onDataSetChanged has run, widgetSpan is 0, which selects the small layout.
 */
package app.core;

import de.rendavia.mticket.helper.EosViewUtils;
import de.rendavia.mticket.model.widget.AppWidgetData;
import de.rendavia.mticket.services.widget.BaseRemoteViewsFactory;
import android.content.Context;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Base of the widget list factories: picks the row layout from the widget width and keeps the
 * description spans.
 */
public abstract class BaseWidgetFactory implements RemoteViewsService.RemoteViewsFactory {

    /**
     * One static span instance, shared by all factories.
     */
    public static final RelativeSizeSpan descriptionSpan = BaseRemoteViewsFactory.SPAN_DESC;

    public final Context context;
    public final AppWidgetDao widgetDao;
    public final int widgetId;
    public AppWidgetData widget;
    public ForegroundColorSpan secondarySpan;
    public int widgetSpan;

    public BaseWidgetFactory(Context context, AppWidgetDao widgetDao, AppWidgetData widget) {
        this.context = context;
        this.widgetDao = widgetDao;
        // The id is kept on its own because widget is replaced on every data change.
        this.widgetId = widget.getWidgetId();
        this.widget = widget;
    }

    /**
     * 3 for a negative (unknown) width or 350 and more, 2 from 250, else 1.
     */
    public static int getWidthClass(int width) {
        return BaseRemoteViewsFactory.getSizeMode(width);
    }

    @Override
    public RemoteViews getViewAt(int position) {
        int layoutRes = R.layout.eos_ms_tickeos_row_widget;
        // The checks fall through: 3 keeps the large layout, 2 gives medium, and 1 or 0 gives
        // small.
        if (widgetSpan <= 2) {
            layoutRes = R.layout.eos_ms_tickeos_row_widget_medium;
        }
        if (widgetSpan <= 1) {
            layoutRes = R.layout.eos_ms_tickeos_row_widget_small;
        }
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutRes);
        int backgroundRes = EosViewUtils.getThemeResourceId(context, R.attr.eos_ms_tickeos_widget_button_background);
        // A theme without the attribute yields 0, and the button then keeps the background from
        // the layout.
        if (backgroundRes != 0) {
            views.setInt(R.id.btn_buy, "setBackgroundResource", backgroundRes);
        }
        return views;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Null lets the host show its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids; since hasStableIds is false, the host does not rely on them
        // across data changes.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
        // The host calls this before asking for views, so what is reloaded here is what getViewAt
        // and later calls see.
        widget = widgetDao.findByWidgetId(widgetId);
        secondarySpan = new ForegroundColorSpan(EosViewUtils.getThemeColor(context, R.attr.eos_ms_tickeos_text_color_description));
        widgetSpan = getWidthClass(widget.getWidth());
    }

    @Override
    public void onDestroy() {
    }
}

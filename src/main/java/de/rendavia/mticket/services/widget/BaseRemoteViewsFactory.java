/*
 * Serves as the base row factory for the widget lists. Each onDataSetChanged re-reads this
 * widget's stored record by ID, derives the size mode from its width and rebuilds the description
 * colour span. getViewAt then inflates the row layout for that mode and applies the themed
 * buy-button background. Subclasses call these methods first and then fill in their own row
 * content.
 */
package de.rendavia.mticket.services.widget;

import android.content.Context;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import de.rendavia.mticket.helper.EosViewUtils;
import de.rendavia.mticket.model.widget.AppWidgetData;

import eos.IdResources;
import eos.LayoutIds;
import eos.MsThemeResources;

/**
 * Base class for AppWidget row objects.
 */
public abstract class BaseRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    public static final RelativeSizeSpan SPAN_DESC = new RelativeSizeSpan(0.78f);
    private static final String TAG = BaseRemoteViewsFactory.class.getSimpleName();
    private static final int WIDTH_LARGE_DP = 350;
    private static final int WIDTH_MEDIUM_DP = 250;
    static final int SIZE_SMALL = 1;
    static final int SIZE_MEDIUM = 2;
    static final int SIZE_LARGE = 3;

    final Context mContext;

    private final int mWidgetId;
    private final AppWidgetPeer mWidgetPeer;
    private AppWidgetData mWidgetData;
    ForegroundColorSpan mSpanTextDesc;
    /**
     * Starts at 0 until onDataSetChanged runs, and since 0 is not above SIZE_SMALL, rows built
     * before then use the small layout.
     */
    int mSizeMode;

    public BaseRemoteViewsFactory(Context context, AppWidgetPeer widgetPeer, AppWidgetData widgetData) {
        mContext = context;
        mWidgetId = widgetData.getWidgetId();
        mWidgetPeer = widgetPeer;
        mWidgetData = widgetData;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // default row size is large at the moment

        int sizeLayoutRes = LayoutIds.eos_ms_tickeos_row_widget;
        // Checks run from largest to smallest, so the small check overrides the medium one.
        // Example: mode 1 matches both and ends with the small layout, mode 2 the medium one, and
        // mode 3 keeps the default large row.
        if (mSizeMode <= BaseRemoteViewsFactory.SIZE_MEDIUM) {
            sizeLayoutRes = LayoutIds.eos_ms_tickeos_row_widget_medium;
        }
        if (mSizeMode <= BaseRemoteViewsFactory.SIZE_SMALL) {
            sizeLayoutRes = LayoutIds.eos_ms_tickeos_row_widget_small;
        }

        RemoteViews remoteViews = new RemoteViews(mContext.getPackageName(), sizeLayoutRes);
        int backgroundRes = EosViewUtils.getThemeResourceId(mContext, MsThemeResources.eos_ms_tickeos_widget_button_background);
        // A zero resource ID leaves the button with its layout's own background.
        if (backgroundRes != 0) {
            remoteViews.setInt(IdResources.btn_buy, "setBackgroundResource", backgroundRes);
        }
        return remoteViews;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public void onCreate() {
        // ignore
    }

    @Override
    public void onDataSetChanged() {
        // Re-queried by ID so that a size stored by the provider's onAppWidgetOptionsChanged is
        // seen before the list reloads.
        mWidgetData = mWidgetPeer.queryById(mWidgetId);
        int descColor = EosViewUtils.getThemeColor(mContext, MsThemeResources.eos_ms_tickeos_text_color_description);
        mSpanTextDesc = new ForegroundColorSpan(descColor);

        mSizeMode = getSizeMode(mWidgetData.getWidth());
    }

    @Override
    public void onDestroy() {
        // ignore
    }

    /**
     * A negative width (not yet measured) counts as large. Otherwise 0 to 249 is small, 250 to 349
     * is medium, and 350 and up is large; for example, 300 gives SIZE_MEDIUM.
     */
    public static int getSizeMode(int width) {
        int sizeMode = SIZE_LARGE;
        if (width >= 0 && width < WIDTH_LARGE_DP) {
            sizeMode = SIZE_MEDIUM;
            if (width < WIDTH_MEDIUM_DP) {
                sizeMode = SIZE_SMALL;
            }
        }
        return sizeMode;
    }

}

/*
 * Supplies the rows of the products widget list. onDataSetChanged runs the base refresh first,
 * then loads every stored widget item, or an empty list when the backend lacks the products widget
 * feature. getViewAt fills the base row with title, optional styled subtitle and a visible buy
 * button. It also attaches a fill-in intent whose extras ProductsAppWidgetProvider.onItemClick
 * decodes.
 */
package de.rendavia.mticket.services.widget;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.RemoteViews;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.model.widget.AppWidgetData;
import app.core.WidgetItem;
import app.core.WidgetItemTable;

import eos.IdResources;

import java.util.Collections;
import java.util.List;

/**
 * Fills product widget rows from WidgetItemTable in stored position order.
 */
public class ProductsRemoteViewsFactory extends BaseRemoteViewsFactory {

    private static final String TAG = ProductsRemoteViewsFactory.class.getSimpleName();
    private final WidgetItemTable mDataPeer;
    /**
     * Stays null until onDataSetChanged has run, so getCount and getViewAt rely on that call
     * coming first.
     */
    private List<WidgetItem> mData;

    public ProductsRemoteViewsFactory(Context context, AppWidgetPeer widgetPeer, AppWidgetData widgetData) {
        super(context, widgetPeer, widgetData);
        mDataPeer = new WidgetItemTable(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews remoteViews = super.getViewAt(position);

        // A position past the loaded list gets the bare themed row rather than an exception.
        if (mData.size() <= position) {
            return remoteViews;
        }
        final WidgetItem item = mData.get(position);

        remoteViews.setTextViewText(IdResources.tv_title, item.getTitle());
        if (item.getSubtitle() != null) {
            SpannableString shortDescription = new SpannableString(item.getSubtitle());
            // Both spans cover the whole subtitle: SPAN_DESC shrinks it to 0.78 of the text size,
            // and mSpanTextDesc applies the theme description colour loaded in onDataSetChanged.
            shortDescription.setSpan(SPAN_DESC, 0, shortDescription.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            shortDescription.setSpan(mSpanTextDesc, 0, shortDescription.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            remoteViews.setTextViewText(IdResources.tv_description, shortDescription);
            remoteViews.setViewVisibility(IdResources.tv_description, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(IdResources.tv_description, View.GONE);
        }

        // Product rows never show a status, only the buy button.
        remoteViews.setTextViewText(IdResources.tv_status, null);
        remoteViews.setViewVisibility(IdResources.tv_status, View.GONE);
        remoteViews.setViewVisibility(IdResources.img_status, View.GONE);
        remoteViews.setViewVisibility(IdResources.btn_buy, View.VISIBLE);

        Intent i = new Intent();
        i.putExtra(ProductsAppWidgetProvider.EXTRA_ITEM_TYPE, item.getType());

        // Each row carries only the identifying extra its type needs. The top-seller ID is cast to
        // long because onItemClick reads it with getLongExtra, which returns the -1 default when
        // the stored value is not a long.
        if (item.getType() == 2) {
            i.putExtra(ProductsAppWidgetProvider.EXTRA_OBJECT_ID, item.getFavoriteId());
        } else if (item.getType() == 3) {
            i.putExtra(ProductsAppWidgetProvider.EXTRA_OBJECT_ID, (long) item.getTopSellerId());
        } else {
            i.putExtra(ProductsAppWidgetProvider.EXTRA_OBJECT_IDENTIFIER, item.getObjectIdentifier());
        }
        i.putExtra(ProductsAppWidgetProvider.EXTRA_DATA, item.getData());
        // This fill-in intent is merged into the provider's ACTION_LIST_ITEM_CLICK template, which
        // is why that template was created mutable.
        remoteViews.setOnClickFillInIntent(IdResources.tickeos_widget_listrow, i);

        return remoteViews;
    }

    @Override
    public void onDataSetChanged() {
        super.onDataSetChanged();
        if (BackendManager.getActiveBackend().hasFeatureProductsAppWidget()) {
            mData = mDataPeer.getAll();
        } else {
            // With the feature off the count becomes 0, so the widget shows its empty-products
            // text instead of rows.
            mData = Collections.emptyList();
        }
    }
}

/*
 * Supplies the rows of a home-screen app widget list as RemoteViews. Data flows one way:
 * onDataSetChanged loads the items, and getCount and getViewAt read them. Each row shows a title
 * and an optional styled subtitle, hides the status views, shows the buy button, and gets a
 * fill-in intent that carries the item type plus an id chosen by that type. The base class builds
 * the row layout and supplies the spans.
 */
package app.core;

import de.rendavia.mticket.model.widget.AppWidgetData;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.RemoteViews;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.services.widget.ProductsWidget;

import java.util.Collections;
import java.util.List;

public class TicketWidgetFactory extends BaseWidgetFactory
{
    /**
     * Source of widget items, created once per factory from the same context.
     */
    public final WidgetItemTable ticketRepository;
    /**
     * Stays null until onDataSetChanged runs, so getCount depends on that call happening first.
     */
    public List<WidgetItem> items;

    public TicketWidgetFactory(Context context, AppWidgetDao widgetDao, AppWidgetData listener)
    {
        super(context, widgetDao, listener);

        ticketRepository = new WidgetItemTable(context);
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final RemoteViews getViewAt(int position)
    {
        RemoteViews view = super.getViewAt(position);
        // A position past the end of the list returns the base row with none of these fields
        // filled.
        if (items.size() > position)
        {
            WidgetItem ticket = items.get(position);
            view.setTextViewText(R.id.tv_title, ticket.getTitle());
            if (ticket.getSubtitle() != null)
            {
                SpannableString spannableString = new SpannableString(ticket.getSubtitle());
                // Both spans cover the whole subtitle, from 0 to its length, so the description
                // and secondary styles apply to every character.
                spannableString.setSpan(BaseWidgetFactory.descriptionSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(secondarySpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                view.setTextViewText(R.id.tv_description, spannableString);
                view.setViewVisibility(R.id.tv_description, View.VISIBLE);
            }
            else
            {
                view.setViewVisibility(R.id.tv_description, View.GONE);
            }

            // Status text and image are cleared and hidden on every row, so rows always show the
            // buy button instead.
            view.setTextViewText(R.id.tv_status, null);
            view.setViewVisibility(R.id.tv_status, View.GONE);
            view.setViewVisibility(R.id.img_status, View.GONE);
            view.setViewVisibility(R.id.btn_buy, View.VISIBLE);

            Intent intent = new Intent();
            intent.putExtra(ProductsWidget.EXTRA_ITEM_TYPE, ticket.getType());
            // the item type decides which id is handed to the click handler
            if (ticket.getType() == 2)
            {
                // Type 2 uses the favourite id and type 3 uses the top-seller id, both under the
                // object-id extra. Any other type sends its object identifier under a separate
                // key.
                intent.putExtra(ProductsWidget.EXTRA_OBJECT_ID, ticket.getFavoriteId());
            }
            else if (ticket.getType() == 3)
            {
                intent.putExtra(ProductsWidget.EXTRA_OBJECT_ID, ticket.getTopSellerId());
            }
            else
            {
                intent.putExtra(ProductsWidget.EXTRA_OBJECT_IDENTIFIER, ticket.getObjectIdentifier());
            }
            intent.putExtra(ProductsWidget.EXTRA_DATA, ticket.getData());
            // The fill-in intent is merged into the click template set on the widget, so every row
            // shares one pending intent and differs only in these extras.
            view.setOnClickFillInIntent(R.id.tickeos_widget_listrow, intent);
        }
        return view;
    }

    @Override
    public final void onDataSetChanged()
    {
        super.onDataSetChanged();
        // If the current backend offers no products widget, the list is emptied, giving zero rows
        // rather than stale ones.
        if (BackendRegistry.getCurrentBackend().hasProductsAppWidget())
        {
            items = ticketRepository.getAll();
        }
        else
        {
            items = Collections.emptyList();
        }
    }
}

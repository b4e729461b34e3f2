/*
 * List item delegate that creates each row as a UI-library list item view in the image item style,
 * with headline style 2 and no foreground. It wraps the view in a description holder and runs the
 * base class's binding and model-update steps on it before returning the holder.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;

import eos.uptrade.ui_components.EosUiListItem;
import eos.uptrade.ui_components.R;

public class ListItemDelegate extends BaseListItemDelegate {
    public ListItemDelegate(TicketView ticketView) {
        super(ticketView);
    }

    @Override
    public final BindingHolder createViewHolder(LayoutInflater layoutInflater, ListItemModel model) {
        EosUiListItem eosUiListItem;
        Context context = this.getViewContext();
        // The new view goes both into the inherited listItem field and into the holder, so
        // base-class methods and the holder see the same instance.
        this.listItem = eosUiListItem = new EosUiListItem(context, null, R.attr.eosUiListItemImageStyle);
        ListItemDescriptionHolder holder = new ListItemDescriptionHolder(eosUiListItem);
        this.listItem.setHeadlineStyle(2);
        this.listItem.setForeground(null);

        this.bindHolder(holder, model);
        this.updateModel(model);
        this.bindHolder(holder, model);
        this.bindDetails(holder, model);
        this.updateModel(model);
        return holder;
    }
}

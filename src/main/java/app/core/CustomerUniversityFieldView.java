/*
 * A choice field whose row is a list item built in code, with an id-card icon on the left and the
 * layout field's label as subtitle.
 */
package app.core;

import android.view.LayoutInflater;

import eos.uptrade.ui_components.EosUiListItem;

public class CustomerUniversityFieldView extends ChoiceFieldView {
    public CustomerUniversityFieldView(TicketView ticketView) {
        // Passes an empty string as the parent's second argument.
        super(ticketView, "");
    }

    @Override
    public EosUiListItemAdapter createView(LayoutInflater layoutInflater, BaseLayoutField layoutField) {
        // The list item's look comes from the icon-label style theme attribute passed here, not
        // from a layout file.
        EosUiListItemAdapter holder = new EosUiListItemAdapter(new EosUiListItem(getContext2(), null, de.allavan.uptrade.android.fahrinfo.stuttgart.R.attr.eosUiListItemIconLabelStyle));
        holder.setSubtitle(layoutField.getLabel());
        holder.setLeftIconRes(eos.uptrade.ui_components.R.drawable.eos_ui_ic_idcard);
        return holder;
    }
}

/*
 * Shows a list item with the field's label that, when clicked, asks the fragment to open a contact
 * picker. It writes nothing to the JSON output, so the field only triggers the picker and holds no
 * value of its own.
 */
package de.rendavia.mticket.view.viewtypes;

import android.view.LayoutInflater;

import com.google.gson.JsonObject;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolderListItem;

import eos.uptrade.ui_components.EosUiListItem;

public class ViewTypeFillWithContactData extends ViewType {

    private static final String TAG = "ViewTypeFillWithContactData";

    public ViewTypeFillWithContactData( LayoutFieldManager layoutFieldManager ) {
        super(layoutFieldManager);
    }

    @Override
    protected void onViewClick( EosUiViewHolder vh ) {
        // Every click opens the picker; this view keeps no state about a chosen contact.
        getFragment().showContactPicker();
    }

    @Override
    protected EosUiViewHolderListItem onCreateView(LayoutInflater inflater, BaseLayoutField baseField) {
        // Built in code with the icon-and-label style; only the headline is set, so no value text
        // is shown.
        final EosUiListItem eosUiDefaultListItem = new EosUiListItem(getContext(),  null,  eos.MsThemeResources.eosUiListItemIconLabelStyle);
        final EosUiViewHolderListItem ui = new EosUiViewHolderListItem(eosUiDefaultListItem);
        ui.setHeadlineText( baseField.getLabel() );
        return ui;
    }

    @Override
    public void putJsonValue(JsonObject outJsonObject, boolean ignoreLocalErrors, boolean putAllFields) {
        // don't put anything to the json object
    }
}

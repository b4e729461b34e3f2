/*
 * Read-only form field shown as an icon list item. The headline comes from the field label, the
 * subtitle from the content's "text", and the left icon from "icon_resource_identifier". onAction
 * and writeState are empty, so the field reacts to nothing and adds nothing to the written state.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiListItem;

public class DisplayIconItem extends FormFieldController {
    public DisplayIconItem(TicketView ticketView) {
        super(ticketView);
        // Enabled from construction, since there is no input that could change it.
        setEnabledState(true);
    }

    @Override
    public InputFieldView createView(LayoutInflater layoutInflater, BaseLayoutField field) {
        final EosUiListItemAdapter holder = new EosUiListItemAdapter(new EosUiListItem(getContext2(), null, R.attr.eosUiListItemIconLabelStyle));
        JsonElement icon = field.getContent().get("icon_resource_identifier");
        if (!JsonSupport.isJsonNullOrNull(icon)) {
            // The icon is fetched asynchronously; the item is returned first and gets its icon
            // later, when the callback runs.
            LibraryInternal.fetchResource(getContext2(), this, icon.getAsString(), (identifier, stream) -> {
                // A null stream leaves the item without an icon, the same as when no identifier is
                // given.
                if (stream != null) {
                    holder.setLeftIcon(Drawable.createFromStream(stream, ""));
                }
            });
        } else {
            holder.setLeftIcon(null);
        }
        holder.setHeadline(field.getLabel());
        JsonElement text = field.getContent().get("text");
        if (!JsonSupport.isJsonNullOrNull(text)) {
            // A missing or JSON-null "text" leaves the subtitle unset.
            holder.setSubtitle(text.getAsString());
        }
        return holder;
    }

    @Override
    public void onAction(InputFieldView inputFieldView) {
    }

    @Override
    public void writeState(JsonObject state, boolean withRequestBlock, boolean all) {
    }
}

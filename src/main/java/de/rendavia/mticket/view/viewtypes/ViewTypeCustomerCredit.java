/*
 * Shows a customer's credit as display text taken from the content "value" entry. The same entry
 * also serves as the default value, falling back to getDefaultValue.
 */
package de.rendavia.mticket.view.viewtypes;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolderListItem;

public class ViewTypeCustomerCredit extends ViewTypeDisplayText
{
    private static final String TAG = "ViewTypeCustomerCredit";

    public ViewTypeCustomerCredit(LayoutFieldManager layoutFieldManager)
    {
        super(layoutFieldManager);
    }

    @Override
    protected void setDisplayText(EosUiViewHolderListItem viewHolder, BaseLayoutField fieldData)
    {
        if (fieldData.getContent().has("value"))
        {
            JsonElement creditValue = fieldData.getContent().get("value");
            // Only JSON primitives are shown; objects, arrays and JSON null leave the text and
            // existsValue unchanged.
            if(creditValue != null && creditValue.isJsonPrimitive()) {
                LogCat.v(TAG, "Value: " + creditValue);
                viewHolder.setValueText(creditValue.getAsString());
                // Set only when a value has actually been shown.
                existsValue = true;
            }
        }
    }

    @Override
    protected JsonElement getDefaultValueFromContent()
    {
        if (getModel().getContent().has("value"))
        {
            return getModel().getContent().get("value");
        }
        String defaultValue = getDefaultValue();

        // A missing default becomes JsonNull.INSTANCE rather than null, so the caller always gets
        // an element.
        JsonElement jsonElement = (defaultValue == null) ? JsonNull.INSTANCE : new JsonPrimitive(defaultValue);

        return jsonElement;
    }
}

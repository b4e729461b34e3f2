/*
 * Text input for an IBAN that reuses the text field but replaces its layout post-processing with
 * label and input type only. When the field loses focus, whitespace is stripped from the typed
 * value and written back to both the view and the stored value.
 */
package de.rendavia.mticket.view.viewtypes;

import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;

public class ViewTypeIban extends ViewTypeText {


    @SuppressWarnings("unused")
    private final static String TAG = "ViewTypeIban";

    public ViewTypeIban(LayoutFieldManager layoutFieldManager) {
        super(layoutFieldManager);
    }

    @Override
    protected void postprocessLayout(EosUiViewHolder vh, BaseLayoutField baseField) {
        setLabel(vh, baseField);
        setInputType(vh, baseField);
        vh.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                // white space characters are removed from the value when the field loses focus
                String value = vh.getValue().toString();
                // For example "DE12 3456 7890" becomes "DE1234567890"; tabs and line breaks are
                // removed as well.
                final String valueWithoutWhiteSpace = value.replaceAll("\\s", "");
                // Compared with the stored value, so the view and the value are rewritten only
                // when stripping changed something or the stored value differs.
                if (!valueWithoutWhiteSpace.equals(getValue())) {
                    vh.setValueText(valueWithoutWhiteSpace);
                    setValue(valueWithoutWhiteSpace, false);
                }
            }
        });
    }
}

/*
 * Shows a credit amount as a list item with a credit icon. The headline comes from the field label
 * and the label text from the content "text" entry. Later value updates replace that text and
 * clear the error, while error updates show the error text. After every update the view is enabled
 * according to isChangable.
 */
package de.rendavia.mticket.view.viewtypes;

import android.view.LayoutInflater;

import androidx.core.text.HtmlCompat;

import com.google.gson.JsonElement;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolderListItem;

import eos.DrawableIds;
import eos.MsThemeResources;
import eos.uptrade.ui_components.EosUiListItem;

public class ViewTypeCreditAmount extends ViewTypeDisplayText{
    private static final String TAG = "ViewTypeCreditAmount";
    private static final String TEXT = "text";
    private EosUiViewHolderListItem mViewHolder;

    public ViewTypeCreditAmount(LayoutFieldManager layoutFieldManager) {
        super(layoutFieldManager);
    }

    private void setCreditLabelText(String labelText) {
        // With isHTML the text is parsed as legacy-mode HTML, so tags are rendered instead of
        // shown literally.
        if (isHTML()) {
            mViewHolder.setLabelText(HtmlCompat.fromHtml(labelText, HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else {
            mViewHolder.setLabelText(labelText);
        }
    }

    @Override
    protected EosUiViewHolder onCreateView(LayoutInflater inflater, BaseLayoutField fieldData) {
        EosUiListItem listItem = new EosUiListItem(getContext(), null, MsThemeResources.eosUiListItemIconLabelStyle);
        mViewHolder = new EosUiViewHolderListItem(listItem);
        mViewHolder.setHeadlineText(fieldData.getLabel());

        if (fieldData.getContent().has(TEXT)) {
            JsonElement jsonElement = fieldData.getContent().get(TEXT);
            // A JSON null "text" leaves the label text unset rather than showing a literal.
            if (!GsonUtils.isNull(jsonElement)) {
                setCreditLabelText(jsonElement.getAsString());
            }
        }

        mViewHolder.setIconLeftDrawable(getContext().getResources().getDrawable(DrawableIds.eos_ui_ic_credits));

        return mViewHolder;
    }

    @Override
    protected void updateView(EosUiViewHolder viewHolder, String text, int type) {
        // type 1: new value, 2: error text
        if (type == 1) {
            setCreditLabelText(text);
            mViewHolder.setErrorText(null);
        } else if (type == 2) {
            mViewHolder.setErrorText(text);
        }

        // Runs for every update type, including types other than 1 and 2.
        viewHolder.getView().setEnabled(isChangable());
    }
}

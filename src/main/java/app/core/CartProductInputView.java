/*
 * Adapts a cart product list item to the FieldView interface: headline, subtitle and description
 * all write into the item's texts, the field's value is read back from the item's price text, and
 * the item itself is the view.
 */
package app.core;

import android.content.Context;
import android.view.View;

import eos.uptrade.ui_components.EosUiListItemCartProduct;

public class CartProductInputView extends FieldView {

    public final EosUiListItemCartProduct product;
    public final Context context;

    public CartProductInputView(EosUiListItemCartProduct product, Context context) {
        this.product = product;
        this.context = context;
    }

    @Override
    public void setHeadline(CharSequence text) {
        product.setHeadlineText(text);
    }

    @Override
    public void setSubtitle(CharSequence text) {
        product.setSubtitleText(text);
    }

    @Override
    public final void setDescription(String description) {
        // The description goes into the headline text as well, so it replaces any headline set
        // before it.
        product.setHeadlineText(description);
    }

    @Override
    public void setError(CharSequence text) {
    }

    @Override
    public void reset() {
    }

    @Override
    public CharSequence getValue() {
        return product.getPriceText();
    }

    @Override
    public final View getView() {
        return product;
    }
}

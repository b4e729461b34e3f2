/*
 * Renders one cart voucher as a bordered list row with a discount icon, and offers its removal
 * through a long press. createView builds the row in code and wraps it in a holder. applyToView
 * lets the parent fill in the text and price, then copies the enabled flag onto the view.
 * onLongClick opens a confirmation dialog only for changeable items.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import eos.uptrade.ui_components.EosUiIcon;
import eos.uptrade.ui_components.EosUiListItem;
import eos.uptrade.ui_components.R;

/**
 * A list item representing a single voucher, which can be removed from the cart.
 */
public final class DiscountItemAdapter extends PriceListItem {
    public static final int STABILITY;

    static {
        STABILITY = 0;
        new Placeholder();
    }

    public DiscountItemAdapter(final TicketView discountItem) {
        super(discountItem);
    }

    public static final class Placeholder {
    }

    @NonNull
    @Override
    public InputFieldView createView(@NonNull final LayoutInflater inflater, @NonNull final BaseLayoutField baseField) {
        // The row is built from the icon-label style attribute rather than inflated from a layout,
        // so the inflater argument is not used here.
        final EosUiListItem listItem = new EosUiListItem(this.getContext2(), null, R.attr.eosUiListItemIconLabelStyle);
        final EosUiListItemAdapter viewHolder = new EosUiListItemAdapter(listItem);

        final ViewGroup.MarginLayoutParams margins = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        listItem.setHasBorder(true);

        final TypedValue marginDim = new TypedValue();
        // The horizontal margin comes from the theme and is converted to pixels with the system
        // display metrics, and the int cast truncates it. For example, 16dp at density 2.0 gives
        // 32 pixels on both the start and end sides.
        this.getContext2().getTheme().resolveAttribute(R.attr.eosUiDimListItemMarginHorizontal, marginDim, true);
        final int m = (int) marginDim.getDimension(Resources.getSystem().getDisplayMetrics());
        margins.setMarginStart(m);
        margins.setMarginEnd(m);
        listItem.setLayoutParams(margins);

        final EosUiIcon iconView = listItem.getLeftIconView();
        // The left icon view may be null when the style has none; the headline text is still set
        // in that case.
        if (iconView != null) {
            iconView.setIconDrawableRes(R.drawable.eos_ui_ic_discount);
        }
        listItem.setHeadlineText(baseField.getName());

        return viewHolder;
    }

    @Override
    public void applyToView(@NonNull final InputFieldView holder, final String headlineText, final int priceInCents) {
        super.applyToView(holder, headlineText, priceInCents);

        // The enabled flag is set after the parent binding, so the parent's own view setup cannot
        // override it.
        holder.getView().setEnabled(enabled);
    }

    @Override
    public boolean onLongClick(final View v) {
        // Returning false leaves the long press unconsumed for items that cannot be changed, and
        // no dialog is shown.
        if (!this.isChangeable()) {
            return false;
        }

        final Context context = this.getContext2();
        final EosAlertDialogBuilder alert = DialogBuilderFactory.create(context,
                de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_dialog_cart_remove_voucher_title,
                de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_dialog_cart_remove_voucher);

        // The confirming action sits on the neutral button with NegativeButtonListener(6, this).
        // The cancel label goes on the positive button with no listener attached.
        alert.setNeutralButton(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_dialog_set, new NegativeButtonListener(6, this));
        alert.setPositiveButton(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_dialog_cancel, null);
        alert.show();

        // Returning true marks the long press as handled once the dialog is shown.
        return true;
    }
}

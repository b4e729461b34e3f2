/*
 * Shows an applied voucher as a bordered list item with a discount icon and the field's name as
 * headline. A long press on a changeable field opens a confirmation dialog. Confirming removes the
 * voucher from the cart request body by its code and notifies the layout field manager. The long
 * press returns true only when the dialog was offered.
 */
package de.rendavia.mticket.view.viewtypes;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import de.rendavia.mticket.BaseCartFragment;
import de.rendavia.mticket.fragment.context.CartContextProvider;
import de.rendavia.mticket.model.cartprice.CartPriceRequestBody;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolderListItem;

import eos.DrawableIds;
import eos.MsThemeResources;
import eos.StringIds;
import eos.uptrade.ui_components.EosUiListItem;

/**
 * Basic summary field for vouchers, which shows the voucher code.
 */
public class ViewTypeSummaryItemVoucher extends ViewTypeSummaryItem {

	private static final String TAG = "ViewTypeSummaryItemVoucher";

	public ViewTypeSummaryItemVoucher(final LayoutFieldManager manager) {
		super(manager);
	}

	private CartContextProvider getCartContextProvider() {
		return ((BaseCartFragment) getLayoutFieldManager().getBlock()
				.getFragment()).getCartContextProvider();
	}

	private String getVoucherCode() {
		return getLayoutFieldManager().getModel().getName();
	}

	@Override
	protected EosUiViewHolder onCreateView(final LayoutInflater inflater, final BaseLayoutField model) {
		final EosUiListItem listItem = new EosUiListItem(getContext(), null,
				MsThemeResources.eosUiListItemIconLabelStyle);

		final EosUiViewHolderListItem viewHolder = new EosUiViewHolderListItem(listItem);

		// Declared as plain LayoutParams but created as MarginLayoutParams, so the casts below
		// succeed.
		final ViewGroup.LayoutParams layoutParam = new ViewGroup.MarginLayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		listItem.setHasBorder(true);

		final TypedValue typedValue = new TypedValue();
		getContext().getTheme().resolveAttribute(MsThemeResources.eosUiDimListItemMarginHorizontal, typedValue, true);
		final int margin = (int) typedValue.getDimension(Resources.getSystem().getDisplayMetrics());
		((ViewGroup.MarginLayoutParams) layoutParam).setMarginStart(margin);
		((ViewGroup.MarginLayoutParams) layoutParam).setMarginEnd(margin);

		listItem.setLayoutParams(layoutParam);

		// The list item style may not provide a left icon view, so the icon is set only when one
		// exists.
		if (listItem.getLeftIconView() != null) {
			listItem.getLeftIconView().setIconDrawableRes(DrawableIds.eos_ui_ic_discount);
		}

		viewHolder.setHeadlineText(model.getName());

		return viewHolder;
	}

	@Override
	public boolean onLongClick(final View v) {
		if (isChangable()) {
			// The request body is captured when the dialog opens and reused by the confirm
			// handler.
			final CartPriceRequestBody requestBody = getCartContextProvider().getCartContext()
					.getCartPriceRequestBody();
			// show dialog
			final AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
			dialog.setTitle(StringIds.eos_ms_dialog_cart_remove_voucher_title);
			dialog.setMessage(getContext().getResources().getString(StringIds.eos_ms_dialog_cart_remove_voucher));
			dialog.setPositiveButton(StringIds.eos_ms_dialog_set, (arg0, arg1) -> {
				requestBody.getCart().removeVoucher(getVoucherCode());
				getLayoutFieldManager().onValueChanged();
			});
			dialog.setNegativeButton(StringIds.eos_ms_dialog_cancel, null)
					.show();
			// Returning true consumes the long press; non-changeable fields return false and leave
			// it unconsumed.
			return true;
		}
		return false;
	}

	@Override
	protected void updateView(final EosUiViewHolder holder, final String data, final int reason) {
		super.updateView(holder, data, reason);

		// Enabled state follows mEnabled after the base has applied the value or error.
		holder.getView().setEnabled(mEnabled);
	}

}

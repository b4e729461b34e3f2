/*
 * Shows a cart product as a list item with its label and price, plus a delete button that is wired
 * up only when the active backend has a shopping cart and the field is changeable. Deleting opens
 * a confirmation dialog. On confirm, the product is tracked if it is found, removed from the cart
 * request body by its guid (the field model's name), and the layout field manager is told the
 * value changed. A click opens a ProductFragment for that product only if the backend can update
 * cart products.
 */
package de.rendavia.mticket.view.viewtypes;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import de.rendavia.mticket.BaseCartFragment;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.buyticket.product.ProductFragment;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.fragment.context.CartContextProvider;
import de.rendavia.mticket.model.cartprice.CartPriceRequestBody;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.tracking.Tracking;
import de.rendavia.mticket.tracking.TrackingProduct;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolderListItemCartProduct;

import eos.StringIds;
import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiListItemCartProduct;

/**
 * Summary field for cart products, which can be removed from the cart if changeable.
 */
public class ViewTypeSummaryItemProduct extends ViewTypeSummaryItem {

	/**
	 * Content key whose JSON is parsed into a ProductIdentifier when the row is clicked.
	 */
	private static final String KEY_PRODUCT_IDENTIFIER = "identifier";

	private static final String TAG = "ViewTypeSummaryItemProd";

	public ViewTypeSummaryItemProduct(final LayoutFieldManager manager) {
		super(manager);
	}

	private void deleteCartProduct() {
		final AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
		dialog.setTitle(StringIds.eos_ms_dialog_cart_remove_product_title);
		dialog.setMessage(
				getContext().getString(StringIds.eos_ms_dialog_cart_remove_product, getModel().getLabel()));
		dialog.setPositiveButton(StringIds.eos_ms_dialog_set, (dialog1, which) -> {
			// The request body is fetched when the user confirms, not when the dialog is built, so
			// the current cart is the one changed.
			final CartPriceRequestBody requestBody = getCartContextProvider().getCartContext()
					.getCartPriceRequestBody();

			// Try to track the event of deleting a product from cart.
			final CartProduct product = requestBody.getCart().getProduct(getGuid());
			// Tracking needs the product object, so it is skipped if the guid is not in the cart;
			// removal below runs either way.
			if (product != null) {
				Tracking.getTracker().trackCartEvent(
						getContext().getString(StringIds.eos_ms_tickeos_tracking_remove_product_from_cart),
						TrackingProduct.getTrackingProduct(product, getContext()));
			}

			requestBody.getCart().removeProduct(getGuid());
			// Must follow the removal so the manager reacts to the already updated cart.
			getLayoutFieldManager().onValueChanged();
		});
		dialog.setNegativeButton(StringIds.eos_ms_dialog_cancel, null);
		dialog.show();
	}

	private CartContextProvider getCartContextProvider() {
		// The cast requires the block's fragment to be a BaseCartFragment; any other fragment
		// throws ClassCastException here.
		return ((BaseCartFragment) getLayoutFieldManager().getBlock()
				.getFragment()).getCartContextProvider();
	}

	private String getGuid() {
		return getModel().getName();
	}

	@Override
	protected EosUiViewHolder onCreateView(final LayoutInflater inflater, final BaseLayoutField model) {
		final EosUiListItemCartProduct listItem = new EosUiListItemCartProduct(getContext());

		final EosUiButton deleteProductButton = listItem.getDeleteProductButton();

		// Hide delete button if the backend has no shopping cart or the product may not be changed.
		if (BackendManager.getActiveBackend().hasFeatureShoppingCart() && isChangable()) {
			deleteProductButton.setOnClickListener(v -> deleteCartProduct());
		} else {
			deleteProductButton.setVisibility(View.GONE);
		}

		final EosUiViewHolderListItemCartProduct viewHolder = new EosUiViewHolderListItemCartProduct(listItem,
				getContext());

		viewHolder.setHeadlineText(model.getLabel());
		viewHolder.setPriceText(getFieldContentPrice(model));

		return viewHolder;
	}

	@Override
	protected void onViewClick(final EosUiViewHolder holder) {

		// The identifier is parsed before the feature check, so this parsing runs even when no
		// fragment is opened.
		final JsonElement element = getModel().getContent().get(KEY_PRODUCT_IDENTIFIER);
		final ProductIdentifier productIdentifier = GsonUtils.getGson().fromJson(element, ProductIdentifier.class);

		if (BackendManager.getActiveBackend().hasFeatureCanUpdateCartProducts()) {

			final ProductFragment fragment = new ProductFragment(productIdentifier, getGuid());
			startFragment(fragment, "ProductFragment");

		}
	}

	@Override
	protected void updateView(final EosUiViewHolder holder, final String data, final int reason) {
		super.updateView(holder, data, reason);

		// Replaces the base's unconditional enable with this field's mEnabled state.
		holder.getView().setEnabled(mEnabled);
	}

}

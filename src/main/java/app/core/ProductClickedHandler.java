package app.core;

import android.os.Bundle;
import android.text.TextUtils;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.buyticket.product.FilterStringException;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Handler for product item clicks. A ticket product opens a {@link ProductFragment}, an external product
 * opens an {@link ExternalProductFragment} and a product with a filter string is passed to the registered receivers.
 */
public class ProductClickedHandler
{
	/**
	 * Processes a click on a {@link BaseProduct} item.
	 * The origin passed on depends on whether the product was selected from direct input, as a personal
	 * topseller or as a favourite.
	 *
	 * @param product      product clicked
	 * @param baseFavorite nullable, will be set if clicked product is a favorite
	 * @param cartProduct  nullable, will be set if clicked product is a personal topseller
	 * @param activity     activity click occurred in, used to determine fragment navigator
	 * @param query        nullable, tracked if it contains visible characters
	 */
	public static void handleProductClick(BaseProduct product, BaseFavorite baseFavorite, Product cartProduct,
										  TickeosActivity activity, String query)
	{
		// The action string of the next action alone picks the branch below; unknown values end in
		// the default error dialog.
		NextAction nextAction = product.getNextAction();
		Bundle data = new Bundle();
		String action = nextAction.getAction();
		ActionResult actionResult = product.getProvider();
		// Only a query with at least one visible character is tracked, so null, empty or
		// whitespace-only input is skipped.
		if (query != null && TextUtils.isGraphic(query)) {
			TrackerRegistry.getTracker().trackEventWithValue(query, null);
		}
		// origin is needed while processing favourite
		String origin = "direct";
		// A favourite wins over a personal topseller when both are passed.
		if (baseFavorite != null) {
			origin = "favourite";
		} else if (cartProduct != null) {
			origin = "personal_topseller";
		}
		// pass the origin to the product fragment
		data.putString("origin", origin);

		// handle next action
		switch (action) {
			// open tickeos product fragment
			case "PRODUCT_TICKEOS":
				// The product fragment gets either the favourite id or the product identifier,
				// never both.
				if (baseFavorite != null) {
					data.putLong(ProductFragment.FAVOURITE_ID_KEY, baseFavorite.getFavoriteId());
				} else {
					data.putString("product_identifier", JsonSupport.gson.toJson(actionResult));
				}
				// create product fragment with identifier for BaseProduct
				androidx.fragment.app.Fragment productFragment = new ProductFragment();
				productFragment.setArguments(data);
				activity.getFragmentNavigator().showFragment(productFragment, null, true, "ProductFragment");
				break;
			// external product with response classic hafas filterString
			case "PRODUCT_EXTERNAL_HAFAS":
				// Without the filter-string licence the user sees the generic error and no
				// receiver is asked.
				if (!BackendRegistry.getCurrentBackend().hasExternalProductInterface()) {
					ErrorDialogFactory.createMessageDialog(activity, activity.getString(R.string.eos_ms_unkown_next_action))
						.show();
					Logger2.log("ProductClickedHandler",
						"Licence for filter strings is missing.");
					break;
				}
				CopyOnWriteArraySet<BooleanCondition> registeredReceivers = ReceiverRegistry.receivers;
				// The integrating app has to register a receiver for filter strings.
				CopyOnWriteArraySet<BooleanCondition> ExternalProductReceiver
					= registeredReceivers;
				if (ExternalProductReceiver.isEmpty()) {
					throw new FilterStringException(
						"Integrating app did not register ExternalProductReceiver. Use "
							+ "TickeosLibrary.addExternalProductReceiver(ExternalProductReceiver externalProductReceiver).");
				} else if (nextAction.getParams() == null || nextAction.getParams().getPath() == null
					|| nextAction.getParams().getPath().isEmpty()) {
					ErrorDialogFactory.createMessageDialog(activity, activity.getString(R.string.eos_ms_unkown_next_action))
						.show();
					Logger2.log("ProductClickedHandler",
						"No filter string configured for this Product.");
				} else {
					// NextAction params are valid => provide custom filterString to integrating client
					boolean consumed = false;
					// Receivers are asked in set order until one returns true; the rest are not
					// asked after that.
					for (BooleanCondition receiver : ExternalProductReceiver) {
						if (consumed) {
							break;
						}
						consumed = receiver.check();
					}
					// If no receiver consumed the filter string, this throws instead of showing a
					// dialog.
					if (!consumed) {
						throw new FilterStringException(
							"Integrating app did not handle filter string as expected. OnProductSelected = "
								+ "true is expected.");
					}
				}
				break;
			// open external product fragment
			case "PRODUCT_EXTERNAL":
				ExternalProductIdentifier externalProductIdentifier = new ExternalProductIdentifier(
					nextAction.getParams().getRef(), nextAction.getParams().getPath(),
					nextAction.getParams().getService()
				);
				// The identifier goes into the bundle as a JSON string because the bundle holds
				// only simple and parcelable values.
				data.putString("product_identifier", JsonSupport.gson.toJson(actionResult));
				data.putString(ExternalProductFragment.EXTRA_EXTERNAL_IDENTIFIER,
					JsonSupport.gson.toJson(externalProductIdentifier)
				);
				// The favourite is attached only when the product was opened as one.
				if (baseFavorite != null) {
					data.putParcelable(ExternalProductFragment.EXTRA_FAVORITE, baseFavorite);
				}
				//create external product fragment for ExternalProductIdentifier
				androidx.fragment.app.Fragment externalProductFragment = new ExternalProductFragment();
				externalProductFragment.setArguments(data);
				activity.getFragmentNavigator().showFragment(externalProductFragment, null, true, "ExternalProductFragment");
				break;
			// Any action other than the three handled above shows the generic error.
			default:
				ErrorDialogFactory.create(activity, R.string.eos_ms_unkown_next_action)
					.show();
				break;
		}
	}
}

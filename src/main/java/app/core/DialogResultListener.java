/*
 * Wraps an IntegerCallback: it dismisses the dialog if one exists and refreshes the product
 * widgets when the result is 1.
 */
package app.core;

import de.rendavia.mticket.services.widget.ProductsWidget;

public final class DialogResultListener implements IntegerCallback {

	public final FavoriteSaveDialog dialogHolder;
	public final IntegerCallback delegate;

	public DialogResultListener(final FavoriteSaveDialog dialog, final IntegerCallback callbackListener) {
		super();
		dialogHolder = dialog;
		delegate = callbackListener;
	}

	@Override
	public final void onValue(final Integer result) {

		if (dialogHolder.dialog != null) {
			dialogHolder.dialog.dismiss();
		}
		if (result == 1) {
			ProductsWidget.refreshWidgets(dialogHolder.context);
		}
		// The delegate is reached after dismissal and any widget refresh, for every result.
		delegate.onValue(result);
	}
}

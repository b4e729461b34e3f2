package app.core;

import eos.uptrade.ui_components.EosUiListItem;

public final class OpenBillingItemBinding {
	public final EosUiListItem listItem;

	public OpenBillingItemBinding(EosUiListItem listItem) {
		this.listItem = listItem;
	}
}

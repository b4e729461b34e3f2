/*
 * Holds the single list item view that a completed-item row binds to.
 */
package app.core;

import eos.uptrade.ui_components.EosUiListItem;

public final class CompletedItemBinding {
	public final EosUiListItem listItem;

	public CompletedItemBinding(EosUiListItem listItem) {
		this.listItem = listItem;
	}
}

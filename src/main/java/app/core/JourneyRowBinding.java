package app.core;

import eos.uptrade.ui_components.EosUiListItem;

/**
 * Views of the journey list's journey row: the row is a single list item view.
 */
public final class JourneyRowBinding implements ButtonBinding {
	public final EosUiListItem root;

	public JourneyRowBinding(EosUiListItem root) {
		this.root = root;
	}
}

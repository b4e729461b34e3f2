/*
 * ButtonBinding that only pairs a ConstraintLayout with its button and adds no behaviour of its
 * own.
 */
package app.core;

import androidx.constraintlayout.widget.ConstraintLayout;

import eos.uptrade.ui_components.EosUiButton;

public final class LayoutButtonBinding implements ButtonBinding {

	public final ConstraintLayout layout;

	public final EosUiButton button;
	public LayoutButtonBinding(
        ConstraintLayout layout,
        EosUiButton button
    ) {
		this.layout = layout;
		this.button = button;
	}
}

/*
 * ButtonBinding that only pairs a text input with its button and adds no behaviour of its own.
 */
package app.core;

import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiTextInput;

public final class InputButtonBinding implements ButtonBinding {
	public final EosUiTextInput input;
	public final EosUiButton button;

	public InputButtonBinding(
        EosUiTextInput input,
        EosUiButton button
    ) {
		this.input = input;
		this.button = button;
	}
}

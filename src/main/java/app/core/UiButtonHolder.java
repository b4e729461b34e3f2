/*
 * Wraps one UI button as a ButtonBinding; the button is set once at construction.
 */
package app.core;

import eos.uptrade.ui_components.EosUiButton;

public final class UiButtonHolder implements ButtonBinding {

    public final EosUiButton button;

    public UiButtonHolder(final EosUiButton button) {
        this.button = button;
    }
}

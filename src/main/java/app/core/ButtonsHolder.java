/*
 * Holds two UI button references as a ButtonBinding, set once in the constructor and never
 * reassigned.
 */
package app.core;

import eos.uptrade.ui_components.EosUiButton;

public final class ButtonsHolder implements ButtonBinding {

    public final EosUiButton firstButton;
    public final EosUiButton secondButton;

    public ButtonsHolder(EosUiButton firstButton, EosUiButton secondButton) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}

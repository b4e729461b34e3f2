/*
 * Stores one EosUiButton as a ButtonBinding and adds no behaviour of its own.
 */
package app.core;

import eos.uptrade.ui_components.EosUiButton;

public final class EosButtonHolder implements ButtonBinding {
    public final EosUiButton button;

    public EosButtonHolder(EosUiButton button) {
        this.button = button;
    }
}

/*
 * A ButtonBinding that holds two EosUiText values, a first and a second text.
 */
package app.core;

import eos.uptrade.ui_components.EosUiText;

public final class TextPairBinding implements ButtonBinding {
    public final EosUiText firstText;
    public final EosUiText secondText;

    public TextPairBinding(EosUiText firstText, EosUiText secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
    }
}

/*
 * ButtonBinding that only holds one EosUiMessageBox, fixed at construction and exposed as a public
 * final field.
 */
package app.core;

import eos.uptrade.ui_components.EosUiMessageBox;

public final class MessageBoxPresenter implements ButtonBinding {
    public final EosUiMessageBox messageBox;

    public MessageBoxPresenter(
            EosUiMessageBox messageBox
    ) {
        this.messageBox = messageBox;
    }
}

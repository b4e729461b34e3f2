/*
 * Disposable effect result that, when disposed, calls dismiss on the held dialog and then c on its
 * g field, in that order.
 */
package app.core;

import androidx.compose.runtime.DisposableEffectResult;

public final class DialogCloser implements DisposableEffectResult {
    public final ud2 dialog;

    public DialogCloser(ud2 dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void dispose() {
        dialog.dismiss();
        dialog.g.c();
    }
}

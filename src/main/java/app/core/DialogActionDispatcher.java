/*
 * Dialog click listener that switches on kind. Kind 1 copies payload onto the clipboard as plain
 * text labelled "Motics RiskMatrix"; any other kind does nothing, and the clicked button is never
 * read.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

public final class DialogActionDispatcher implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DialogActionDispatcher(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 1:
                // The casts need owner to be an AppInfoFragment2 and payload a String, or a
                // ClassCastException is thrown; requireContext throws if the fragment is detached.
                Context context = ((AppInfoFragment2) this.owner).requireContext();
                // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
                ClipboardManager manager = (ClipboardManager) context.getSystemService("clipboard");
                manager.setPrimaryClip(ClipData.newPlainText("Motics RiskMatrix", (String) this.payload));
                break;
        }
    }
}

/*
 * Dialog click listener that forwards a click to the ChoiceItem at the clicked position, passing
 * the same dialog and index.
 */
package app.core;

import android.content.DialogInterface;

import java.util.ArrayList;

public final class ItemClickListener6 implements DialogInterface.OnClickListener {
    public final ArrayList items;

    public ItemClickListener6(ArrayList items) {
        this.items = items;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // Negative values such as dialog button constants, and positions past the end, are ignored
        // rather than throwing.
        if (which < 0 || which >= this.items.size()) {
            return;
        }
        ((AlertDialogFactory.ChoiceItem) this.items.get(which)).onClick(dialog, which);
    }
}

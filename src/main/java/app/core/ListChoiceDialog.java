/*
 * Builds a single-choice list dialog from Choice3 items and reports the picked item to a callback.
 * The constructor copies each item's value into the row labels and registers itself as click
 * listener. onClick dismisses the dialog. If a row is checked, it sends that item as a positive
 * outcome to the Subscribable held in the base class's items field.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.AbsListView;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ListChoiceDialog
extends TitledDialogFactory<Choice3>
implements DialogInterface.OnClickListener {
    public final List<Choice3> items2;

    public ListChoiceDialog(Context context, String title, List<? extends Choice3> items, int checkedItem, Subscribable<Choice3> callback) {
        super(context, callback, title);
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The caller's list is kept as given; labels are taken from it in order, so positions in
        // items2 line up with the dialog rows.
        this.items2 = (List<Choice3>) items;
        ArrayList<CharSequence> charSequenceList = new ArrayList<CharSequence>(IterablesKt.sizeOrDefault(items, 10));
        for (Choice3 choice : items) {
            charSequenceList.add(choice.getValue());
        }
        // The target array is a String[], so every getValue result must be a String or toArray
        // throws ArrayStoreException.
        CharSequence[] sequences = charSequenceList.toArray(new String[0]);
        // Single choice list with the given item checked.
        this.builder.setSingleChoiceItems(sequences, checkedItem, this);
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The base class's dialog field is null-checked before dismissing; the selection is read
        // afterwards from the dialog passed in.
        androidx.appcompat.app.AlertDialog progressDialog2 = this.dialog;
        if (progressDialog2 != null) {
            progressDialog2.dismiss();
        }
        // The cast assumes the clicked dialog is an androidx AlertDialog.
        AbsListView listView = ((androidx.appcompat.app.AlertDialog) dialog).getListView();
        int checkedItemCount = listView.getCheckedItemCount();
        // With no checked row the callback is not called; in single-choice mode the count is 0 or
        // 1.
        if (checkedItemCount > 0) {
            Subscribable<Choice3> subscribable = this.items;
            if (subscribable != null) {
                // Maps the checked row back to items2, e.g. position 2 sends the third Choice3.
                subscribable.subscribe(new Outcome.Positive<Choice3>(this.items2.get(listView.getCheckedItemPosition())));
            }
        }
    }
}

package app.core;

import android.content.Context;

import java.util.ArrayList;

/**
 * Builds a dialog that lists the labels of the given choice items; a tap runs that item.
 */
public final class DialogFactory {

    public static EosAlertDialogBuilder create(Context context, ArrayList items) {
        EosAlertDialogBuilder builder = new EosAlertDialogBuilder(context);
        int size = items.size();
        CharSequence[] labels = new CharSequence[size];
        for (int i = 0; i < size; i++) {
            labels[i] = ((AlertDialogFactory.ChoiceItem) items.get(i)).label;
        }
        builder.setItems(labels, new ItemClickListener6(items));
        return builder;
    }
}

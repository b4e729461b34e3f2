/*
 * Builds an AlertDialog.Builder from a list of ChoiceItem entries, each of which supplies its own
 * label and also acts as the click listener for that choice.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;

public final class AlertDialogFactory {
    public static AlertDialog.Builder createChoiceDialog(Context context, ArrayList list) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        int size = list.size();
        // With several items, a plain list is shown and one ItemClickListener6 receives the whole
        // list. With one item, its description becomes the message and its label becomes a
        // positive button that calls the item itself. An empty list gives only the cancel button.
        if (size > 1) {
            CharSequence[] charSequenceArr = new CharSequence[size];
            for (int i = 0; i < size; i++) {
                charSequenceArr[i] = ((ChoiceItem) list.get(i)).label;
            }
            builder.setItems(charSequenceArr, new ItemClickListener6(list));
        } else if (size == 1) {
            builder.setMessage(((ChoiceItem) list.get(0)).getDescription());
            builder.setPositiveButton(((ChoiceItem) list.get(0)).label, (DialogInterface.OnClickListener) list.get(0));
        }
        builder.setNegativeButton(R.string.cancel, (DialogInterface.OnClickListener) null);
        return builder;
    }

    public static abstract class ChoiceItem implements DialogInterface.OnClickListener {
        public final CharSequence label;

        public ChoiceItem(CharSequence label) {
            this.label = label;
        }

        /**
         * Returns null by default, so a single-item dialog shows no message unless a subclass
         * overrides this.
         */
        public CharSequence getDescription() {
            return null;
        }
    }
}

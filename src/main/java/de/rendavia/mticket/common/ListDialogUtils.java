package de.rendavia.mticket.common;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

public class ListDialogUtils {

    private static final String TAG = "ListDialogUtils";

    /**
     * An item of the list dialog
     */
    public static abstract class DialogItem implements DialogInterface.OnClickListener {

        CharSequence mText;

        public DialogItem(CharSequence title) {
            mText = title;
        }

        /**
         * Message shown by the dialog when this is its only item.
         *
         * @return the message, null by default
         */
        public CharSequence getMessage() {
            return null;
        }

        @Override
        abstract public void onClick(DialogInterface dialogInterface, int i);
    }

    /**
     * Creates a new {@link AlertDialog.Builder} based on the input list, which can be one,
     * many or no elements in it. The list must not contain null values.
     *
     * @param context context to create the builder for
     * @param list    list of {@link DialogItem}. Should not contain null values.
     * @return a new {@link AlertDialog.Builder}
     */
    public static AlertDialog.Builder newMaybeList(final Context context, final ArrayList<DialogItem> list) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final int size = list.size();
        // With several items only their texts are shown and getMessage is ignored. With none, the
        // builder comes back empty and the caller must add content.
        if (size > 1) {
            final CharSequence[] str = new CharSequence[size];
            for (int i = 0; i < size; i++) {
                str[i] = list.get(i).mText;
            }
            builder.setItems(str, (dialogInterface, i) -> {
                // The list is captured by reference, so the index is checked against its current
                // size, while the labels were fixed when the dialog was built.
                if (i >= 0 && i < list.size()) {
                    list.get(i).onClick(dialogInterface, i);
                }
            });
        } else if (size == 1) {
            builder.setMessage(list.get(0).getMessage());
            // Here onClick receives the positive button's value, DialogInterface.BUTTON_POSITIVE,
            // not the index 0.
            builder.setPositiveButton(list.get(0).mText, list.get(0));
        }
        return builder;
    }
}

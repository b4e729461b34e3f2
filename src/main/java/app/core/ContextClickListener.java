/*
 * Dialog click listener that keeps a Context for subclasses and forwards every click to
 * onDialogClick.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;

public abstract class ContextClickListener implements DialogInterface.OnClickListener {
    public final Context context;


    public ContextClickListener(Context context) {
        this.context = context;
    }


    public abstract void onDialogClick(DialogInterface dialogInterface);


    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index is dropped, so subclasses handle every button the same way.
        onDialogClick(dialogInterface);
    }
}

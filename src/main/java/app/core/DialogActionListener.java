/*
 * Dialog click handler whose behaviour is picked by mode. Mode 0 forwards the click and four
 * stored values to a ProfileDialogHandler. Any other mode reads three text fields into a new
 * TicketLocation and shows it on a view. The five Object fields are untyped slots whose meaning
 * depends on mode; they are cast only at click time, so the caller must pass matching types or
 * onClick throws ClassCastException.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import de.rendavia.mticket.model.manifest.Message;
import kotlin.jvm.internal.Intrinsics;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object secondary;
    public final Object tertiary;
    public final Object owner;
    public final Object view;

    public DialogActionListener(Object target, Object secondary, Object tertiary, Object owner, Object view, int mode) {
        this.mode = mode;
        this.target = target;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only 0 is a named case; every other value falls into the location branch.
        switch (this.mode) {
            case 0:
                ((ProfileDialogHandler) this.target).handleDialogClick((Context) this.secondary, (String) this.tertiary, (Message) this.owner, (MessageAction) this.view, dialog);
                return;
            default:
                EditText etName = (EditText) this.target;
                EditText etStreet = (EditText) this.secondary;
                EditText etCity = (EditText) this.tertiary;
                final ProductFormFragment this$0 = (ProductFormFragment) this.owner;
                final View view = (View) this.view;
                int i = ProductFormFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");
                Intrinsics.checkNotNullParameter(dialog, "dialog1");
                // Name, street and city are taken from the fields exactly as typed, with no
                // trimming or empty check.
                final TicketLocation customLocation = new TicketLocation();
                customLocation.id = etName.getText().toString();
                customLocation.street = etStreet.getText().toString();
                customLocation.city = etCity.getText().toString();
                // Saved under the target view's id in the fragment's map.
                this$0.locationsByViewId.put(view.getId(), customLocation);
                // Only a TextView shows the result, as "street, city"; for example, street "Main
                // 1" and city "Ulm" display "Main 1, Ulm". The name is stored but not shown.
                if (view instanceof TextView) {
                    TextView tvLoc = (TextView) view;
                    StringBuilder sb = new StringBuilder();
                    sb.append(customLocation.street);
                    sb.append(", ");
                    sb.append(customLocation.city);
                    tvLoc.setText(sb.toString());
                }
                dialog.dismiss();
                return;
        }
    }
}

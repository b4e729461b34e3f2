/*
 * A dialog-backed preference that decides whether the contact-related layout fields are shown.
 * When its field is attached and it is not locked, the dialog is shown only if READ_CONTACTS is
 * granted. Any incoming value is turned into "true" or "false" and stored, and that flag hides or
 * shows the fields. The first hide or show call gathers the FieldFactory fields from
 * AppContext.layoutManager into layoutFields; later calls update only that cached list.
 */
package app.core;

import android.Manifest;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

public class PersonalizationContactsPreference extends BaseDialog implements Enablable {
    /**
     * Filled once, on the first setFieldsHidden call; fields that reach the layout manager later
     * are not picked up.
     */
    public final ArrayList<TicketView> layoutFields = new ArrayList<>();
    /**
     * Marks whether layoutFields has been built; after it turns true, the global field list is not
     * scanned again.
     */
    public boolean visibilityApplied = false;

    public PersonalizationContactsPreference(TicketView field) {
        super(field, "personalization_property");
    }

    @Override
    public final void onFieldAttached(InputFieldView inputField) {
        super.onFieldAttached(inputField);

        if (!this.isLocked()) {

            // Without the permission nothing is shown, and the method just returns.
            if (PermissionChecker.isGranted(this.getContext(), Manifest.permission.READ_CONTACTS)) {
                this.getDialog().show();

                // The dialog layout may lack this view, so a null result leaves the error display
                // alone.
                TextView error = (TextView) this.getDialog().findViewById(R.id.dialog_error);
                if (error != null) {
                    if (hasError()) {
                        error.setText(this.errorMessage);
                        error.setVisibility(View.VISIBLE);
                    } else {
                        error.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    /**
     * newValue must be non-null, since equals is called on it. "true" and "false" are kept as they
     * are. "{}" counts as hidden and is stored as "true". Any other text, such as "abc", shows the
     * fields and is stored as "false".
     */
    @Override
    public final void onValueChanged(String newValue) {
        if(newValue.equals("true") || newValue.equals("false")) {
            setFieldsHidden(Boolean.parseBoolean(newValue));
            this.saveValue(newValue, true);
        } else if(newValue.equals("{}")) {
            setFieldsHidden(true);
            this.saveValue("true", true);
        } else {
            setFieldsHidden(false);
            this.saveValue("false", true);
        }
    }

    @Override
    public final void refreshVisibility() {
        // A locked preference hides the fields, and an unlocked one shows them.
        setFieldsHidden(this.isLocked());
    }

    public final void setFieldsHidden(boolean hidden) {
        final int actualVisibility;
        if (hidden) {
            actualVisibility = View.GONE;
        } else {
            actualVisibility = View.VISIBLE;
        }
        // Later calls: only the fields cached on the first call are updated, and each is refreshed
        // after its visibility changes.
        if (this.visibilityApplied) {
            for (TicketView ticketView : layoutFields) {
                ticketView.element.getInputField().getView().setVisibility(actualVisibility);
                ticketView.element.refresh();
            }
        } else {
            this.visibilityApplied = true;
            // First call: scans every layout field and caches only those whose field is a
            // FieldFactory.
            for (TicketView ticketView : AppContext.layoutManager.getLayoutFieldManagerList()) {
                if (ticketView.field instanceof FieldFactory) {
                    ticketView.element.getInputField().getView().setVisibility(actualVisibility);
                    ticketView.element.refresh();
                    this.layoutFields.add(ticketView);
                } else {
                    Objects.toString(ticketView.element);
                }
            }
        }
    }

    @Override
    public final boolean isEnabled() {
        return !this.isLocked();
    }

    @Override
    public final void fillValues(LinkedHashMap result) {

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // -2 is the value of DialogInterface.BUTTON_NEGATIVE, which configure binds to manual
        // entry; a positive press is not handled here.
        if (which == -2) {
            dialog.dismiss();
            AppContext.dialogController.onCancelled();
        }
    }

    @Override
    public final void onConfirm() {
        // Reports a positive result through the callback inherited from the base dialog.
        this.callback.setResult(true);
    }

    @Override
    public final void configure(EosAlertDialogBuilder builder) {
        builder.params.e = null;
        builder.params.g = this.getContext().getResources().getString(R.string.eos_ms_contact_chooser_title);
        // Both buttons use this object as their listener, so each press ends up in onClick.
        builder.setNegativeButton(R.string.eos_ms_contact_chosser_insert_manually, this);
        builder.setPositiveButton(R.string.eos_ms_contact_chooser_address_book, this);
    }
}

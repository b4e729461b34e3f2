/*
 * show builds one EditText per field into fields, registers this object as their text watcher and
 * stores the shown dialog; after each edit, updateButton recomputes the valid zones with
 * getValidZones and switches the set button. updateButton reads dialog, so it works only after
 * show has run.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog with one input per zone, up to four in a row. Inputs from requiredCount on are optional.
 * A zone counts once its length lies within minLength..maxLength (any length when maxLength is 0);
 * the set button is enabled once at least requiredCount zones count, and hands them to the
 * receiver as a positive outcome.
 */
public final class ZoneSelectionDialog implements TextWatcher {
    public final Context context;
    public final Subscribable<List<String>> receiver;
    public final String title;
    public final String contentType;
    public final int requiredCount;
    public final int fieldCount;
    public final int minLength;
    public final int maxLength;
    /**
     * Prefill values by field index; entries beyond fieldCount are not shown, and a shorter list
     * leaves the remaining inputs empty.
     */
    public final List<String> zones;
    /**
     * Filled by show in creation order, so the valid zones come back in that order too.
     */
    public final ArrayList<EditText> fields = new ArrayList<>();
    public AlertDialog dialog;

    public ZoneSelectionDialog(Context context, Subscribable<List<String>> receiver, String title, String contentType, int requiredCount, int fieldCount, int minLength, int maxLength, List<String> zones) {
        this.context = context;
        this.receiver = receiver;
        this.title = title;
        this.contentType = contentType;
        this.requiredCount = requiredCount;
        this.fieldCount = fieldCount;
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.zones = zones;
    }

    public final void show() {
        LinearLayout content = new LinearLayout(this.context);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < this.fieldCount; i++) {
            // A new row starts at every fourth field; for fieldCount 6 the rows hold fields 0 to 3
            // and 4 to 5, and row is set at i = 0 before its first use.
            if (i % 4 == 0) {
                row = new LinearLayout(this.context);
                row.setGravity(Gravity.CENTER_HORIZONTAL);
                content.addView(row);
            }
            EditText field = new EditText(this.context);
            field.setGravity(Gravity.CENTER);
            field.setSingleLine(true);
            // Any other contentType keeps the EditText's default input type.
            if ("letters".equalsIgnoreCase(this.contentType)) {
                field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            } else if ("numeric".equalsIgnoreCase(this.contentType)) {
                field.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            if (this.maxLength > 0) {
                field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)});
            }
            if (i < this.zones.size()) {
                field.setText(this.zones.get(i));
            }
            if (i >= this.requiredCount) {
                field.setHint(this.context.getString(R.string.eos_ms_optional_value));
            }
            // The watcher is added after the prefill, so setting the initial text does not trigger
            // it.
            field.addTextChangedListener(this);
            this.fields.add(field);
            // Width 0 with weight 1 gives every field in a row an equal share.
            row.addView(field, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }

        EosAlertDialogBuilder builder = new EosAlertDialogBuilder(this.context);
        builder.setTitle(this.title);
        builder.setView(content);
        builder.setPositiveButton(R.string.eos_ms_dialog_set, (DialogInterface d, int which) -> this.receiver.subscribe(new Outcome.Positive<>(getValidZones())));
        // Cancelling only dismisses; the receiver hears nothing.
        builder.setNegativeButton(R.string.eos_ms_dialog_cancel, (DialogInterface d, int which) -> d.dismiss());
        this.dialog = builder.show();
        // Runs after show because the positive button exists only once the dialog is shown, so the
        // prefilled values are checked here.
        updateButton();
    }

    public final List<String> getValidZones() {
        ArrayList<String> valid = new ArrayList<>();
        for (EditText field : this.fields) {
            String zone = field.getText().toString().trim();
            if (zone.isEmpty()) {
                continue;
            }
            // Example with minLength 2 and maxLength 3: " AB " trims to AB and counts, while 1234
            // is too long and is dropped.
            if (this.maxLength == 0 || (zone.length() >= this.minLength && zone.length() <= this.maxLength)) {
                valid.add(zone);
            }
        }
        return valid;
    }

    public final void updateButton() {
        // With requiredCount 2 and one valid zone the button stays disabled; requiredCount 0
        // leaves it always enabled.
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(getValidZones().size() >= this.requiredCount);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Skips edits made before show has stored the dialog.
        if (this.dialog != null) {
            updateButton();
        }
    }
}

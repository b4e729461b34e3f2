/*
 * Shows its own field only while another field, found by key, holds a value containing a match for
 * the pattern; otherwise it hides its field and clears the value. It listens to that field and to
 * its validator, so any change clears and revalidates this field.
 */
package app.core;

import java.util.regex.Pattern;

public class VisibilityValidator extends ListItemBase implements TicketView.Listener {
    private String mEqualFieldName;
    private Pattern mPattern;
    private TicketView equalToField;

    public VisibilityValidator(FormFieldController formFieldController, String str, Pattern pattern) {
        super(formFieldController);
        this.mPattern = pattern;
        this.mEqualFieldName = str;
        // If no field has this key, equalToField stays null and isSelectable always hides this
        // field.
        TicketView s = formFieldController.fieldManager.layoutBlock.findFieldManagerByKey(str);
        this.equalToField = s;
        if (s != null) {
            s.listeners.add(this);
            FormFieldController field = s.controller;
            if (field != null) {
                FieldHandler2 l = field.createValidator();
                if (l != null) {
                    l.addListener(this);
                }
            }
        }
    }

    @Override
    public final boolean isSelectable() {
        TicketView s = this.equalToField;
        String valueFor;
        // 0 = View.VISIBLE, 8 = View.GONE
        int i;
        // find accepts a match anywhere in the value, not only across the whole string.
        if (s != null && s.controller != null && (valueFor = s.controller.getValueFor(false)) != null && this.mPattern.matcher(valueFor).find()) {
            i = 0;
        } else {
            i = 8;
        }
        getViewType().getViewOrNull().setVisibility(i);
        if (i == 8) {
            getViewType().setValue(null);
        }
        return i == 0;
    }

    @Override
    public final void onFieldChanged(TicketView ticketView) {
        getViewType().clearValue();
        getViewType().validate(null, true);
    }
}

/*
 * Picks out the customer consent fields that are already checked in the form sections and writes
 * "true" back to each of them on a checkout.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class TicketConsentUtils
{
    public static void applyConsents(final Checkout checkout, final List<FormSection> list) {
        final ArrayList<BaseLayoutField> consentItems = filterConsentItems(list);
        // Builds one "true" per consent field, so the values line up index by index with
        // consentItems; when no consent is checked, both lists are empty.
        final ArrayList list2 = new ArrayList(consentItems.size());
        for (int i = 0; i < consentItems.size(); ++i) {
            list2.add("true");
        }
        checkout.applyFieldValues(consentItems, list2);
    }
    
    public static ArrayList<BaseLayoutField> filterConsentItems(final List<FormSection> list) {
        final ArrayList<BaseLayoutField> list2 = new ArrayList<BaseLayoutField>();
        // Flattens every section's fields in section order and keeps only those whose type is
        // exactly "customer_consent".
        for (final FormSection section : list) {
            final List<BaseLayoutField> fields = section.getFields();
            final ArrayList<BaseLayoutField> list3 = new ArrayList<BaseLayoutField>(fields.size());
            for (final BaseLayoutField baseLayoutField : fields) {
                if ("customer_consent".equals(baseLayoutField.getType())) {
                    list3.add(baseLayoutField);
                }
            }
            list2.addAll(list3);
        }
        final ArrayList<BaseLayoutField> list4 = new ArrayList<BaseLayoutField>();
        for (final BaseLayoutField baseLayoutField2 : list2) {
            // Keeps a field only when its parsed content reports checked as Boolean.TRUE; null or
            // false drops it.
            if (baseLayoutField2.parseContent().getChecked() == Boolean.TRUE) {
                list4.add(baseLayoutField2);
            }
        }
        return list4;
    }
}

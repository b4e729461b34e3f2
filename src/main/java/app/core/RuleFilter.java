/*
 * Helpers over form sections. One finds a field by rule name across sections; the other keeps only
 * fields that should show and drops sections left empty.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RuleFilter {
    /**
     * Searches sections in list order and returns the first non-null findField result; an empty
     * list or no match gives null.
     */
    public static BaseLayoutField findFirstMatch(List<FormSection> sectionsToInspect, String ruleFieldName) {
        BaseLayoutField field = null;
        Iterator sectionIterator = sectionsToInspect.iterator();

        while(sectionIterator.hasNext()) {
            FormSection section = (FormSection) sectionIterator.next();
            field = section.findField(ruleFieldName);
            if (field != null) {
                break;
            }
        }

        return field;
    }

    /**
     * Returns a new list, but kept sections are the input objects with their fields replaced, so
     * the caller's form changes too. Sections with no kept fields are left out and not modified.
     */
    public static ArrayList<FormSection> filterActiveRules(List<FormSection> form, boolean enableShowBasicRules) {
        ArrayList<FormSection> newForm = new ArrayList();
        Iterator sectionIterator = form.iterator();

        while(sectionIterator.hasNext()) {
            FormSection section = (FormSection) sectionIterator.next();
            ArrayList<BaseLayoutField> fields = new ArrayList();
            Iterator fieldIterator = section.getFields().iterator();

            while(fieldIterator.hasNext()) {
                BaseLayoutField field = (BaseLayoutField) fieldIterator.next();
                VisibleIfDto rule = field.parseContent().getVisibleif();
                // A field is kept when its parsed visibleif type is "always"; a missing rule does
                // not count as "always".
                if (!"always".equals(rule != null ? rule.getType() : null)) {
                    // Otherwise it is kept only when the flag is set and getVisibleIf returns
                    // "never". Example: one field of each kind gives both fields with the flag and
                    // only the "always" field without it.
                    if (enableShowBasicRules && "never".equals(field.getVisibleIf())) {
                        fields.add(field);
                    }
                } else {
                    fields.add(field);
                }
            }

            if (fields.size() > 0) {
                section.setFields(fields);
                newForm.add(section);
            }
        }

        return newForm;
    }
}

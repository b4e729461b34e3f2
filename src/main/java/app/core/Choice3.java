/*
 * Models one selectable choice: a key and a display value, an optional user-entered value, an
 * optional nested Field2 that describes an input field (hint, label, length, pattern), and a
 * semester type id. The selected field value is the only property with a setter; the other fields
 * come from the two-argument constructor or keep their defaults. toDisplayString and toKey both
 * append the selected value when one is present, so two choices that share a key still get
 * distinct keys. Equality and hashing cover all five fields, and Field2 does the same for its own
 * four.
 */
package app.core;

public class Choice3 {
    private String selectedFieldValue;

    private String key;

    private String value;

    private Field2 field;

    private int semesterTypeId;

    /**
     * The nested field stays null, so isComplete returns false for any choice built here, and the
     * selected value starts unset.
     */
    public Choice3(String key, String value) {
        this.key = key;
        this.value = value;
        this.field = null;
        this.semesterTypeId = 0;
    }

    /**
     * Leaves every reference field null and the semester type id at 0.
     */
    public Choice3() {
    }

    public final Field2 getField() {
        return this.field;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getSelectedFieldValue() {
        return this.selectedFieldValue;
    }

    public final int getSemesterTypeId() {
        return this.semesterTypeId;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Choice3 choice = (Choice3) obj;
        String str = this.key;
        if (str == null) {
            if (choice.key != null) {
                return false;
            }
        } else if (!str.equals(choice.key)) {
            return false;
        }
        Field2 field = this.field;
        if (field == null) {
            if (choice.field != null) {
                return false;
            }
        } else if (!field.equals(choice.field)) {
            return false;
        }
        String str2 = this.selectedFieldValue;
        if (str2 == null) {
            if (choice.selectedFieldValue != null) {
                return false;
            }
        } else if (!str2.equals(choice.selectedFieldValue)) {
            return false;
        }
        if (this.semesterTypeId != choice.semesterTypeId) {
            return false;
        }
        String str3 = this.value;
        if (str3 == null) {
            if (choice.value != null) {
                return false;
            }
        } else if (!str3.equals(choice.value)) {
            return false;
        }
        return true;
    }

    /**
     * True only when a nested field exists and its label is non-null; an empty label still counts.
     * The null check must come first because labelOf reads the label without guarding.
     */
    public final boolean isComplete() {
        Field2 field = this.field;
        return field != null && Field2.labelOf(field) != null;
    }

    public final void setSelectedFieldValue(String str) {
        this.selectedFieldValue = str;
    }

    /**
     * Example: value "Bus" with selected value "12" gives "Bus(12)"; with no selected value the
     * plain value is returned, which may be null.
     */
    public final String toDisplayString() {
        if (this.selectedFieldValue != null) {
            return this.value + "(" + this.selectedFieldValue + ")";
        }
        return this.value;
    }

    @Override
    public final int hashCode() {
        String str = this.key;
        int hashCode = (((str == null ? 0 : str.hashCode()) + 31) * 31) + (this.field == null ? 0 : this.field.hashCode());
        String str2 = this.selectedFieldValue;
        int hashCode2 = ((((hashCode * 31) + (str2 == null ? 0 : str2.hashCode())) * 31) + this.semesterTypeId) * 31;
        String str3 = this.value;
        return hashCode2 + (str3 != null ? str3.hashCode() : 0);
    }

    /**
     * Example: key "A" with selected value "x" gives "A|x"; with no selection the key itself is
     * returned, including null.
     */
    public final String toKey() {
        return this.selectedFieldValue != null ? this.key + "|" + this.selectedFieldValue : this.key;
    }

    @Override
    public final String toString() {
        return "Choice [key=" + this.key + ", value=" + this.value + ", mField=" + this.field + ", semester_type_id=" + this.semesterTypeId + ", mSelectedFieldValue=" + this.selectedFieldValue + "]";
    }

    /**
     * Describes the input field attached to a choice. No member in this class assigns its fields,
     * so here they are only read.
     */
    public static class Field2 {
        private String hint;

        private String label;

        private int length;

        private String pattern;

        /**
         * Reads the label directly, so a null argument throws NullPointerException.
         */
        public static String labelOf(Field2 field) {
            return field.label;
        }

        public final String getHint() {
            return this.hint;
        }

        public final String getLabel() {
            return this.label;
        }

        public final int getLength() {
            return this.length;
        }

        public final String getPattern() {
            return this.pattern;
        }

        @Override
        public final boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            Field2 field = (Field2) obj;
            String str = this.hint;
            if (str == null) {
                if (field.hint != null) {
                    return false;
                }
            } else if (!str.equals(field.hint)) {
                return false;
            }
            String str2 = this.label;
            if (str2 == null) {
                if (field.label != null) {
                    return false;
                }
            } else if (!str2.equals(field.label)) {
                return false;
            }
            if (this.length != field.length) {
                return false;
            }
            String str3 = this.pattern;
            if (str3 == null) {
                if (field.pattern != null) {
                    return false;
                }
            } else if (!str3.equals(field.pattern)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String str = this.hint;
            int hashCode = ((str == null ? 0 : str.hashCode()) + 31) * 31;
            String str2 = this.label;
            int hashCode2 = (((hashCode + (str2 == null ? 0 : str2.hashCode())) * 31) + this.length) * 31;
            String str3 = this.pattern;
            return hashCode2 + (str3 != null ? str3.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "Field [field2_length=" + this.length + ", field2_label=" + this.label + ", field2_hint=" + this.hint + ", field2_pattern=" + this.pattern + "]";
        }
    }
}

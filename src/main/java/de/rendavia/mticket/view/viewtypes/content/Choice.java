package de.rendavia.mticket.view.viewtypes.content;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import de.rendavia.mticket.common.GsonUtils;

/**
 * A selectable option holding a key, a display value, an optional second input field and a
 * semester type id.
 */
public class Choice {
    
    /**
     * Separates the key from the typed-in text in toValueString, e.g. key "K" with input "123"
     * gives "K|123".
     */
    public static final String DELIMETER = "|";
    
    public static final String KEY_KEY = "key";
    public static final String KEY_VALUE = "value";
    public static final String KEY_LEN = "field2_length";
    public static final String KEY_LABEL = "field2_label";
    public static final String KEY_HINT = "field2_hint";
    public static final String KEY_PATTERN = "field2_pattern";
    public static final String KEY_SEMESTER = "semester_type_id";
    
    /**
     * key and value are required: a missing or JSON-null entry throws JsonParseException. json
     * must be an object for getAsJsonObject to succeed.
     */
    public static Choice fromJson(final JsonElement json) {
        
        final JsonObject jsonObject = json.getAsJsonObject();
        
        final JsonElement keyJsonElement = jsonObject.get(KEY_KEY);
        if (GsonUtils.isNull(keyJsonElement)) {
            throw new JsonParseException("missing key");
        }
        final String key = keyJsonElement.getAsString();
        
        final JsonElement valueJsonElement = jsonObject.get(KEY_VALUE);
        if (GsonUtils.isNull(valueJsonElement)) {
            throw new JsonParseException("missing value");
        }
        final String value = valueJsonElement.getAsString();
        
        /*
         * The following keys are optional; missing values fall back
         * to 0 or null.
         */
        final JsonElement field2LenJsonElement = jsonObject.get(KEY_LEN);
        final int field2Len = (!GsonUtils.isNull(field2LenJsonElement)) ? field2LenJsonElement.getAsInt() : 0;
        final JsonElement field2LabelJsonElement = jsonObject.get(KEY_LABEL);
        final String field2Label = (!GsonUtils.isNull(field2LabelJsonElement)) ? field2LabelJsonElement.getAsString() : null;
        final JsonElement field2HintJsonElement = jsonObject.get(KEY_HINT);
        final String field2Hint = (!GsonUtils.isNull(field2HintJsonElement)) ? field2HintJsonElement.getAsString() : null;
        final JsonElement field2PatternJsonElement = jsonObject.get(KEY_PATTERN);
        final String field2Pattern = (!GsonUtils.isNull(field2PatternJsonElement)) ? field2PatternJsonElement.getAsString() : null;
        
        final JsonElement semesterJsonElement = jsonObject.get(KEY_SEMESTER);
        final int semesterTypeId = (!GsonUtils.isNull(semesterJsonElement)) ? semesterJsonElement.getAsInt() : 0;
        
        // A Field is always created here, even if every optional key is missing. getField is
        // therefore never null on this path, and hasField still decides via the label.
        final Field field = new Choice.Field(field2Len, field2Label, field2Hint, field2Pattern);
        
        return new Choice(key, value, field, semesterTypeId);
    }
    
    private final String mKey;
    private final String mValue;
    private final int semester_type_id;
    private final Field mField;
    
    private String mSelectedFieldValue;
    
    /**
     * Build a Choice with key and value being identical.
     * 
     * @param key
     *            the key as a string
     */
    public Choice(String key) {
        this(key, key);
    }
    
    /**
     * Build a Choice with {@code null} field.
     * 
     * @param key
     *            the key as a string
     * @param value
     *            the value as a string
     */
    public Choice(String key, String value) {
        // With a null field, getField returns null and hasField is false.
        this(key, value, null, 0);
    }
    
    /**
     * Build a Choice.
     * 
     * @param key
     *            the key as a string
     * @param value
     *            the value as a string
     * @param field
     *            a {@link Field} object describing additional user input
     * @param semester_type_id
     *            the semester type id
     */
    public Choice(String key, String value, Field field, int semester_type_id) {
        mKey = key;
        mValue = value;
        mField = field;
        this.semester_type_id = semester_type_id;
    }
    
    /**
     * All five members take part, including the mutable selected field value. Equality and hash
     * code therefore change after setSelectedFieldValue. Do not change that value while the Choice
     * is held in a hash-based collection.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class match: an instance of a subclass is never equal to a Choice.
        if (Choice.class != obj.getClass()) {
            return false;
        }
        Choice other = (Choice) obj;
        if (mKey == null) {
            if (other.mKey != null) {
                return false;
            }
        } else if (!mKey.equals(other.mKey)) {
            return false;
        }
        if (mField == null) {
            if (other.mField != null) {
                return false;
            }
        } else if (!mField.equals(other.mField)) {
            return false;
        }
        if (mSelectedFieldValue == null) {
            if (other.mSelectedFieldValue != null) {
                return false;
            }
        } else if (!mSelectedFieldValue.equals(other.mSelectedFieldValue)) {
            return false;
        }
        if (semester_type_id != other.semester_type_id) {
            return false;
        }
        if (mValue == null) {
            if (other.mValue != null) {
                return false;
            }
        } else if (!mValue.equals(other.mValue)) {
            return false;
        }
        return true;
    }
    
    public Field getField() {
        return mField;
    }
    
    /**
     * This method is getting the key string of this choice
     * 
     * @return the key
     */
    public String getKey() {
        return mKey;
    }
    
    /**
     * This method is getting the content of the additional field. This content
     * is mostly the typed in content by the user. If it is a choice without
     * additional field this will return {@code null}; this method getting the
     * content of the additional field.
     * 
     * @return the typed in content from the user mostly String if no content is
     *         typed in returns null
     */
    public String getSelectedFieldValue() {
        return mSelectedFieldValue;
    }
    
    /**
     * Get the semester_type_id of this Choice
     * 
     * @return the semester_type_id
     */
    public int getSemesterTypeId() {
        return semester_type_id;
    }
    
    /**
     * This method is getting the value string of this choice
     * 
     * @return the value
     */
    public String getValue() {
        return mValue;
    }
    
    /**
     * Return true if this choice is filled with additional fields.
     * 
     * @return {@code true} if this choice is filled with additional fields
     */
    public boolean hasField() {
        // Only a label counts. A Field with just a length, hint or pattern, or a label that was
        // blank, gives false.
        return (mField != null && mField.field2_label != null);
    }
    
    /**
     * Uses the same members as equals, so equal choices hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((mKey == null) ? 0 : mKey.hashCode());
        result = prime * result + ((mField == null) ? 0 : mField.hashCode());
        result = prime * result + ((mSelectedFieldValue == null) ? 0 : mSelectedFieldValue.hashCode());
        result = prime * result + semester_type_id;
        result = prime * result + ((mValue == null) ? 0 : mValue.hashCode());
        return result;
    }
    
    /**
     * This method can set the typed in content from additional field. If there
     * is none additional field the content will be {@code null}.
     * 
     * @param selectedFieldValue
     *            the typed in content
     */
    public void setSelectedFieldValue(String selectedFieldValue) {
        mSelectedFieldValue = selectedFieldValue;
    }
    
    @Override
    public String toString() {
        return "Choice [key=" + mKey + ", value=" + mValue + ", mField=" + mField + ", semester_type_id=" + semester_type_id + ", mSelectedFieldValue=" + mSelectedFieldValue + "]";
    }
    
    /**
     * Value with the typed-in text in parentheses, e.g. "Card" and "123" -> "Card(123)". Without
     * input, only the value.
     */
    public String toUserString() {
        if (this.getSelectedFieldValue() != null) {
            return this.getValue() + "(" + this.getSelectedFieldValue() +")";
        } else {
            return this.getValue();
        }
    }
    
    /**
     * Key, optionally followed by the delimiter and the typed-in text.
     */
    public String toValueString() {
        if (this.getSelectedFieldValue() != null) {
            return this.getKey() + DELIMETER + this.getSelectedFieldValue();
        } else {
            return this.getKey();
        }
    }
    
    /**
     * An immutable field element definition for a choice.
     * 
     */
    public static class Field {
        
        private final String field2_label;
        private final String field2_hint;
        private final String field2_pattern;
        private final int field2_length;
        
        /**
         * Each text is trimmed, and blank or whitespace-only input becomes null: " abc " -> "abc",
         * "  " -> null. The length is stored as given.
         */
        public Field(final int field2_length, final String field2_label, final String field2_hint, final String field2_pattern) {
            
            this.field2_length = field2_length;
            
            if (field2_label != null) {
                final String field2_label_trimmed = field2_label.trim();
                if (field2_label_trimmed.length() > 0) {
                    this.field2_label = field2_label_trimmed;
                } else {
                    this.field2_label = null;
                }
            } else {
                this.field2_label = null;
            }
            
            if (field2_hint != null) {
                final String field2_hint_trimmed = field2_hint.trim();
                if (field2_hint_trimmed.length() > 0) {
                    this.field2_hint = field2_hint_trimmed;
                } else {
                    this.field2_hint = null;
                }
            } else {
                this.field2_hint = null;
            }
            
            if (field2_pattern != null) {
                final String field2_pattern_trimmed = field2_pattern.trim();
                if (field2_pattern_trimmed.length() > 0) {
                    this.field2_pattern = field2_pattern_trimmed;
                } else {
                    this.field2_pattern = null;
                }
            } else {
                this.field2_pattern = null;
            }
        }
        
        /**
         * Compares the trimmed values, so fields that differ only in surrounding whitespace are
         * equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (Field.class != obj.getClass()) {
                return false;
            }
            Field other = (Field) obj;
            if (field2_hint == null) {
                if (other.field2_hint != null) {
                    return false;
                }
            } else if (!field2_hint.equals(other.field2_hint)) {
                return false;
            }
            if (field2_label == null) {
                if (other.field2_label != null) {
                    return false;
                }
            } else if (!field2_label.equals(other.field2_label)) {
                return false;
            }
            if (field2_length != other.field2_length) {
                return false;
            }
            if (field2_pattern == null) {
                if (other.field2_pattern != null) {
                    return false;
                }
            } else if (!field2_pattern.equals(other.field2_pattern)) {
                return false;
            }
            return true;
        }
        
        public String getHint() {
            return this.field2_hint;
        }
        
        public String getLabel() {
            return this.field2_label;
        }
        
        public int getLength() {
            return this.field2_length;
        }
        
        public String getPattern() {
            return this.field2_pattern;
        }
        
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((field2_hint == null) ? 0 : field2_hint.hashCode());
            result = prime * result + ((field2_label == null) ? 0 : field2_label.hashCode());
            result = prime * result + field2_length;
            result = prime * result + ((field2_pattern == null) ? 0 : field2_pattern.hashCode());
            return result;
        }
        
        @Override
        public String toString() {
            return "Field [field2_length=" + field2_length + ", field2_label=" + field2_label + ", field2_hint=" + field2_hint + ", field2_pattern=" + field2_pattern + "]";
        }
    }
}

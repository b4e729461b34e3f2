/*
 * Gson data holder describing a form field; defaultValue is mapped from the JSON key default,
 * which Java cannot use as a field name.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FormFieldConfig {
    private String type;
    private boolean hidden;
    private String value;
    @SerializedName("default")
    private String defaultValue;
    private String ticket_role;
    private String keyboard_type;
    private ArrayList<ValidationRule> validators;
    private boolean readOnly;
}

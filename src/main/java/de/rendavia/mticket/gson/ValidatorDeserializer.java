/*
 * Turns the validator list of a form field into Validator objects bound to the field's view type.
 * createValidators walks the array, drops JSON null entries and keeps whatever createValidator
 * builds. createValidator reads type, message and value as strings and picks the validator by
 * type, so the result can be shorter than the input.
 */
package de.rendavia.mticket.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.view.validator.DateValidator;
import de.rendavia.mticket.view.validator.LengthValidator;
import de.rendavia.mticket.view.validator.NumberValidator;
import de.rendavia.mticket.view.validator.RegexValidator;
import de.rendavia.mticket.view.validator.RequiredForOthersValidator;
import de.rendavia.mticket.view.validator.RequiredIfValidator;
import de.rendavia.mticket.view.validator.RequiredValidator;
import de.rendavia.mticket.view.validator.Validator;
import de.rendavia.mticket.view.viewtypes.ViewType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Builds the validators of a field from its "validators" content: objects with "type", and
 * optionally "message", "value" and "field". Unknown types are logged and skipped.
 */
public final class ValidatorDeserializer {
    private static final String TAG = "ValidatorDeserializer";

    private ValidatorDeserializer() {
    }

    /**
     * Every non-null entry must be a JSON object, since getAsJsonObject throws for any other
     * element.
     */
    public static List<Validator> createValidators(ViewType viewType, JsonArray validators) {
        final List<Validator> result = new ArrayList<>(validators.size());
        for (JsonElement element : validators) {
            if (GsonUtils.isNull(element)) {
                continue;
            }
            final Validator validator = createValidator(viewType, element.getAsJsonObject());
            if (validator != null) {
                result.add(validator);
            }
        }
        return result;
    }

    /**
     * A missing key and JSON null both give null, so the message may be null for any validator.
     */
    private static String getString(JsonObject json, String key) {
        final JsonElement element = json.get(key);
        return GsonUtils.isNull(element) ? null : element.getAsString();
    }

    private static Validator createValidator(ViewType viewType, JsonObject json) {
        final String type = getString(json, "type");
        final String message = getString(json, "message");
        final String value = getString(json, "value");
        // The type comparison is exact and case-sensitive; a missing type matches nothing and ends
        // in the warning below.
        if ("required".equals(type)) {
            return new RequiredValidator(viewType, message);
        } else if ("required_for_others".equals(type)) {
            return new RequiredForOthersValidator(viewType, message);
        } else if ("required_if".equals(type)) {
            // value is compiled as a Java regex as it stands, and the field entry is passed along
            // beside it.
            return new RequiredIfValidator(viewType, message, Pattern.compile(value), getString(json, "field"));
        } else if ("min_length".equals(type)) {
            // The boolean marks the lower bound: {"type":"min_length","value":"5"} gives a
            // LengthValidator with 5 and true, max_length the same with false, and min and max do
            // likewise for NumberValidator. A value that is missing or not an integer makes
            // parseInt throw.
            return new LengthValidator(viewType, message, Integer.parseInt(value), true);
        } else if ("max_length".equals(type)) {
            return new LengthValidator(viewType, message, Integer.parseInt(value), false);
        } else if ("min".equals(type)) {
            return new NumberValidator(viewType, message, Integer.parseInt(value), true);
        } else if ("max".equals(type)) {
            return new NumberValidator(viewType, message, Integer.parseInt(value), false);
        } else if ("regex".equals(type)) {
            return new RegexValidator(viewType, message, Pattern.compile(value));
        } else if ("date_min".equals(type) || "date_max".equals(type)) {
            // A date that parseDate cannot read gives null here and falls through to the same
            // warning and null result as an unknown type.
            final Date date = DateValidator.parseDate(value);
            if (date != null) {
                return new DateValidator(viewType, message, date, "date_min".equals(type));
            }
        }
        LogCat.w(TAG, "createValidator: unknown type=" + type);
        return null;
    }
}

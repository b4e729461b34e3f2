package app.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.text.ParseException;
import java.util.HashMap;

/**
 * Reads the downloaded config: a JSON object as mutable HashMaps and ArrayLists of Doubles,
 * Strings and Booleans (see EnumLookup.toValue).
 */
public final class JsonParser {
    public static HashMap<String, Object> parse(String json) throws ParseException {
        JsonElement root;
        try {
            root = com.google.gson.JsonParser.parseString(json);
        } catch (JsonParseException e) {
            ParseException problem = new ParseException(String.valueOf(e.getMessage()), 0);
            problem.initCause(e);
            throw problem;
        }
        if (!root.isJsonObject()) {
            throw new ParseException("not a JSON object", 0);
        }
        return (HashMap<String, Object>) EnumLookup.toValue(root);
    }
}

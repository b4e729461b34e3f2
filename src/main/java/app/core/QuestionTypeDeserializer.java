/*
 * Gson deserializer that picks the concrete OptionField class from the object's "type" string and
 * has the context parse the same JSON as that class. It accepts "checkbox", "choice",
 * "multichoice" and "prefchoice", and the two choice kinds share DefaultOptionSetting. Matching is
 * case-sensitive.
 */
package app.core;

import java.lang.reflect.Type;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonObject;

public final class QuestionTypeDeserializer implements JsonDeserializer<OptionField> {
    @Override
    public final OptionField deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        OptionField question;
        JsonObject obj = json.getAsJsonObject();
        // A missing "type" key makes get() return null, and this line then throws
        // NullPointerException. Non-object JSON fails earlier, in getAsJsonObject().
        String qType = obj.get("type").getAsString();

        if ("checkbox".equals(qType)) {
            question = (OptionField)context.deserialize(json, ClickChoiceSetting.class);
        } else if ("choice".equals(qType)) {
            question = (OptionField)context.deserialize(json, DefaultOptionSetting.class);
        } else if ("multichoice".equals(qType)) {
            question = (OptionField)context.deserialize(json, MultiChoiceSetting.class);
        } else if ("prefchoice".equals(qType)) {
            question = (OptionField)context.deserialize(json, DefaultOptionSetting.class);
        } else {
            // Any other value, for example "Checkbox", fails with the offending type in the
            // message.
            throw new JsonParseException("invalid type: " + qType);
        }

        return question;
    }

}

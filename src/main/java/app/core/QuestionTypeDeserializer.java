package app.core;

import java.lang.reflect.Type;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;

/**
 * Chooses the concrete field class from the "type" property.
 */
public final class QuestionTypeDeserializer implements JsonDeserializer<OptionField> {
    @Override
    public final Object deserialize(JsonElement json, Type type, JsonTreeAdapter.DeserializationContext context) {
        OptionField question;
        JsonObject obj = json.getAsJsonObject();
        String qType = obj.get("type").getAsString();

        if ("checkbox".equals(qType)) {
            question = (OptionField)context.deserialize(json, CheckboxField.class);
        } else if ("choice".equals(qType)) {
            question = (OptionField)context.deserialize(json, ChoiceField.class);
        } else if ("multichoice".equals(qType)) {
            question = (OptionField)context.deserialize(json, MultiChoiceField.class);
        } else if ("prefchoice".equals(qType)) {
            // "prefchoice" deserializes to ChoiceField, the same class as "choice".
            question = (OptionField)context.deserialize(json, ChoiceField.class);
        } else {
            // Unknown types throw instead of returning null.
            throw new ValidationException2(StringHelper.concat("invalid type: ", qType));
        }

        return question;
    }

}

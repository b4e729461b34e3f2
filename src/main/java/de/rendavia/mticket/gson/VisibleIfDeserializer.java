/*
 * Gson deserializer for a field's visibility rule, built per field because each rule it returns is
 * tied to the ViewType given to the constructor. Input that is not an object with a primitive type
 * yields null before any branch runs.
 */
package de.rendavia.mticket.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.view.viewtypes.ViewType;
import de.rendavia.mticket.view.viewtypes.content.VisibleIf;
import de.rendavia.mticket.view.viewtypes.content.VisibleIfAlways;
import de.rendavia.mticket.view.viewtypes.content.VisibleIfCondition;
import de.rendavia.mticket.view.viewtypes.content.VisibleIfNever;

import java.lang.reflect.Type;
import java.util.regex.Pattern;

/**
 * Maps the "visibleif" content of one field to its rule: "always", "never", "on_demand" (the
 * field's own rule) or "condition" with "field" and "pattern". Anything else gives null.
 */
public class VisibleIfDeserializer implements JsonDeserializer<VisibleIf> {
    private final ViewType mViewType;

    public VisibleIfDeserializer(ViewType viewType) {
        this.mViewType = viewType;
    }

    @Override
    public VisibleIf deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (!(json instanceof JsonObject) || !(json.getAsJsonObject().get("type") instanceof JsonPrimitive)) {
            return null;
        }
        final JsonObject jsonObject = json.getAsJsonObject();
        final String type = jsonObject.get("type").getAsString();
        if ("always".equals(type)) {
            return new VisibleIfAlways(mViewType);
        } else if ("never".equals(type)) {
            return new VisibleIfNever(mViewType);
        } else if ("on_demand".equals(type)) {
            // No new object here: the view type hands back its own on_demand rule.
            return mViewType.getVisibleIfOnDemand();
        } else if ("condition".equals(type)) {
            // Both keys must be present, since a missing one gives null from get and the
            // getAsString call then throws.
            return new VisibleIfCondition(mViewType, jsonObject.get("field").getAsString(),
                    Pattern.compile(jsonObject.get("pattern").getAsString()));
        }
        LogCat.w("VisibleIfDeserializer", "deserialize: unkown type=" + type);
        return null;
    }
}

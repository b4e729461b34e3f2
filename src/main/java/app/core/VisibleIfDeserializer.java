/*
 * Gson deserializer that turns a JSON object's type field into a visibility rule: always, never,
 * on_demand and condition each build a different object from visibilityFactory, and on_demand
 * calls the factory directly, so it must be set for that case. Non-objects, a missing or
 * non-primitive type, and unknown types all produce null, the last one also being logged.
 */
package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

public class VisibleIfDeserializer implements JsonDeserializer<ListItemBase> {
	public FormFieldController visibilityFactory;

	public VisibleIfDeserializer() {
	}

	@Override
	public final ListItemBase deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
		// Throws on a null element instead of treating it as absent.
		json.getClass();
		if (json instanceof JsonObject) {
			JsonObject jsonObj = json.getAsJsonObject();
			if (jsonObj.has("type")) {
				JsonElement typeElem = jsonObj.get("type");
				typeElem.getClass();
				if (!(typeElem instanceof JsonPrimitive)) {
					return null;
				}
				String typeName = jsonObj.get("type").getAsString();
				if ("always".equals(typeName)) {
					return new EnabledPage(visibilityFactory);
				}
				if ("never".equals(typeName)) {
					return new NonCancellableRequest(visibilityFactory);
				}
				if ("on_demand".equals(typeName)) {
					return this.visibilityFactory.createDefaultCondition();
				}
				if ("condition".equals(typeName)) {
					// Both pattern and field are required, and the pattern is compiled here, so an
					// invalid regex fails while deserializing.
					String pattern = jsonObj.get("pattern").getAsString();
					String field = jsonObj.get("field").getAsString();
					return new VisibilityValidator(visibilityFactory, field, java.util.regex.Pattern.compile(pattern));
				}
				Logger2.log("VisibleIfDeserializer", "deserialize: unkown type=" + typeName);
			}
		}
		return null;
	}
}

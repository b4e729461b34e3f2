/*
 * Converts between Android Bundles and Gson JSON trees and plugs both directions into Gson as one
 * type adapter. fromBundle writes an "entrys" boolean telling whether the Bundle had any keys,
 * then one property per key, recursing into nested Bundles. toBundle reads an object only when
 * that flag is present and true, and skips the flag itself. Values come back by JSON kind, so
 * numeric types can change and arrays come back as text.
 */
package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonNull;
import com.google.gson.JsonElement;
import android.os.Bundle;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Map;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.internal.LazilyParsedNumber;

public final class BundleSerializer implements JsonDeserializer<Bundle>, JsonSerializer<Bundle> {

	public static Bundle toBundle(JsonElement src) {
		Bundle bundle = new Bundle();

		if (src instanceof JsonObject) {
			JsonObject jsonObject = (JsonObject) src;

			// An object lacking the flag, an object with the flag false, or any element that is
			// not an object yields an empty Bundle.
			if (jsonObject.has("entrys") && jsonObject.get("entrys").getAsBoolean()) {
				for (Object item : jsonObject.entrySet()) {
					Map.Entry response = (Map.Entry) item;
					String key = (String) response.getKey();
					if ("entrys".equals(key)) {
						continue;
					}
					if (response.getValue() instanceof JsonNull) {
						// A JsonNull value is kept as a null String, so the key still exists.
						bundle.putString(key, null);
					} else if (response.getValue() instanceof JsonPrimitive) {
						JsonPrimitive jsonValue = (JsonPrimitive) response.getValue();
						if (jsonValue.isNumber()) {
							// Trees parsed from text hold LazilyParsedNumber; the boxed types
							// below appear when the tree was built directly, as fromBundle does.
							Number number = ((JsonPrimitive) response.getValue()).getAsNumber();
							if (number instanceof Integer) {
								bundle.putInt(key, number.intValue());
							} else if (number instanceof Float) {
								bundle.putFloat(key, number.floatValue());
							} else if (number instanceof Double) {
								bundle.putDouble(key, number.doubleValue());
							} else if (number instanceof Long) {
								bundle.putLong(key, number.longValue());
							} else if (number instanceof BigDecimal) {
								// The fraction is dropped, so 2.7 is stored as long 2.
								bundle.putLong(key, ((BigDecimal) number).longValue());
							} else if (number instanceof LazilyParsedNumber && !number.toString().matches(".*[.eE].*")) {
								// A whole number parsed from text is an int, or a long when it
								// does not fit in an int.
								long whole = number.longValue();
								// The value fits an int exactly when casting to int and back
								// leaves it unchanged.
								if (whole == (int) whole) {
									bundle.putInt(key, (int) whole);
								} else {
									bundle.putLong(key, whole);
								}
							} else {
								bundle.putDouble(key, number.doubleValue());
							}
						} else if (jsonValue.isString()) {
							bundle.putString(key, ((JsonPrimitive) response.getValue()).getAsString());
						} else if (jsonValue.isBoolean()) {
							bundle.putBoolean(key, ((JsonPrimitive) response.getValue()).getAsBoolean());
						} else {
							String catchUp = ((JsonPrimitive) response.getValue()).toString();
							bundle.putString(key, catchUp);
						}
					} else if (response.getValue() instanceof JsonObject) {
						// A nested JsonObject recurses into a sub-Bundle, so depth is bounded only by the
						// stack.
						Bundle subBundle = toBundle((JsonElement) response.getValue());
						bundle.putBundle(key, subBundle);
					} else if (response.getValue() instanceof JsonArray) {
						// JsonArray values are stored as their toString text, not as a nested Bundle.
						String array = response.getValue().toString();
						bundle.putString(key, array);
					}
				}
			}
		}

		return bundle;
	}

	public static JsonObject fromBundle(Bundle bundle) {
		JsonObject jsonObject = new JsonObject();

		// An empty Bundle becomes just {"entrys":false}, which toBundle turns back into an empty
		// Bundle.
		if (!bundle.isEmpty()) {
			jsonObject.addProperty("entrys", Boolean.TRUE);

			for (String key : bundle.keySet()) {
				Object value = bundle.get(key);
				if (value instanceof String) {
					jsonObject.addProperty(key, (String) value);
				} else if (value instanceof Number) {
										// After a trip through JSON text a Float or Double comes
										// back as double, because Gson writes them with a point;
										// 2.0f returns as double 2.0.
										jsonObject.addProperty(key, (Number) value);
				} else if (value instanceof Boolean) {
					jsonObject.addProperty(key, (Boolean) value);
				} else if (value instanceof Character) {
					jsonObject.add(key, value == null ? JsonNull.INSTANCE : new JsonPrimitive((Character) value));
				}   else if (value instanceof Bundle) {
					jsonObject.add(key, fromBundle((Bundle) value));
				} else {
					// A null value matches no branch and also lands here.
					throw new IllegalStateException("the Bundle which should be serialized contains Illegal Types! Only String, Number, Boolean, Character and Bundle are supported for now.");
				}
			}

		} else {
			jsonObject.addProperty("entrys", Boolean.FALSE);
		}
		return jsonObject;
	}

	@Override
	public final JsonElement serialize(Bundle src, Type typeOfSrc, JsonSerializationContext context) {
		return fromBundle(src);
	}

	@Override
	public final Bundle deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		return toBundle(json);
	}
}

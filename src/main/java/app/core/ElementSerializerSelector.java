/*
 * Picks the serializer for an ElementValue from the shape of the JSON element. Strings, integers
 * in int range, booleans and arrays each map to their own ElementValue serializer, while JSON
 * objects and other primitives are rejected with TariffArgumentException. The checks run in a
 * fixed order, so a value matching an earlier test never reaches a later one.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonContentPolymorphicSerializer;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlin.NoWhenBranchMatchedException;

public final class ElementSerializerSelector extends JsonContentPolymorphicSerializer<ElementValue> {
    public ElementSerializerSelector() {
        super(ClassReference.getOrCreateKotlinClass(ElementValue.class));
    }

    @Override
    public final KSerializer selectDeserializer(JsonElement jsonElement) {
        Long longValue;
        Intrinsics.checkNotNullParameter(jsonElement, "element");
        if (jsonElement instanceof JsonPrimitive) {
            JsonPrimitive jsonPrimitive = (JsonPrimitive) jsonElement;
            // Quoted content is checked first, so a string such as "42" selects the string
            // serializer, not the number one.
            if (jsonPrimitive.isString()) {
                return ElementValue.d.Companion.serializer();
            }
            ObjectArrayDescriptor objectArrayDescriptor = JsonDescriptors.ULONG;
            try {
                // A parse failure yields null instead of an error, so the boolean check can still
                // run.
                longValue = new JsonStringReader(jsonPrimitive.getContent()).parseLong();
            } catch (MessageException4 unused) {
                longValue = null;
            }
            Integer valueOf = null;
            if (longValue != null) {
                long j = longValue;
                // Numbers outside int range, such as 3000000000, leave valueOf null and fall
                // through to the boolean check instead of selecting the int serializer.
                if (-2147483648L <= j && j <= 2147483647L) {
                    valueOf = (int) j;
                }
            }
            if (valueOf != null) {
                valueOf.intValue();
                return ElementValue.c.Companion.serializer();
            }
            Boolean booleanOrNull = StringParsing.toBooleanOrNull(jsonPrimitive.getContent());
            if (booleanOrNull != null) {
                booleanOrNull.booleanValue();
                return ElementValue.a.Companion.serializer();
            }
            throw new TariffArgumentException("unexpected primitive");
        } else if (jsonElement instanceof JsonArray) {
            return ElementValue.e.Companion.serializer();
        } else {
            if (jsonElement instanceof JsonObject) {
                throw new TariffArgumentException("unexpected json object");
            }
            throw new NoWhenBranchMatchedException();
        }
    }
}

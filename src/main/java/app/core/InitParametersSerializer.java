/*
 * Polymorphic serializer for InitParameters that picks the concrete DTO serializer by runtime
 * class when encoding and by the JSON "type" string when decoding. Encoding hands MobilePay and
 * GooglePay DTOs to their own serializers and writes null for anything else. Decoding reads the
 * whole JSON element first, checks it for a usable "type", and then decodes that same element with
 * the matching DTO serializer.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonDecoder;

public final class InitParametersSerializer implements KSerializer {

    public static final InitParametersSerializer INSTANCE = new InitParametersSerializer();
    /**
     * Describes the value as a class with only a string "type" element, as built by
     * InitParametersDescriptorBuilder; it does not list the DTOs' own fields.
     */
    public static final kotlinx.serialization.descriptors.SerialDescriptor descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("de.rendavia.mobileservice.cartPrice.dto.InitParametersDto", new SerialDescriptor[0], InitParametersDescriptorBuilder.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        InitParameters initParameters = (InitParameters) obj;
        // The encoder must be non-null, but initParameters may be null.
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        if (initParameters instanceof InitParametersMobilePayDto) {
            encoder.encodeSerializableValue(InitParametersMobilePayDto.Companion.serializer(), (InitParametersMobilePayDto) initParameters);
        } else if (initParameters instanceof InitParametersGooglePayDto) {
            encoder.encodeSerializableValue(InitParametersGooglePayDto.Companion.serializer(), (InitParametersGooglePayDto) initParameters);
        } else {
            // Any other subtype, and a null value, is written as null instead of failing.
            encoder.encodeNull();
        }
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        InitParameters initParameters;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // This works only with decoders that are JsonDecoder; any other decoder fails the cast.
        kotlinx.serialization.json.JsonElement jsonElementDecodeJsonElement = ((JsonDecoder) decoder).decodeJsonElement();
        // JsonNull or JsonArray elements, a missing "type", or a "type" that is not a string all yield null rather
        // than an error.
        if ((jsonElementDecodeJsonElement instanceof JsonNull) || (jsonElementDecodeJsonElement instanceof kotlinx.serialization.json.JsonArray)) {
            return null;
        }
        // A JSON primitive other than null passes the check above and makes getJsonObject throw,
        // because it is not an object.
        JsonObject jsonObject = JsonElementKt.getJsonObject(jsonElementDecodeJsonElement);
        if (!jsonObject.containsKey("type")) {
            return null;
        }
        kotlinx.serialization.json.JsonElement jsonElement = jsonObject.get("type");
        if (jsonElement == null || !JsonElementKt.getJsonPrimitive(jsonElement).isString()) {
            return null;
        }
        Object jsonElement2 = jsonObject.get("type");
        Intrinsics.checkNotNull(jsonElement2);
        String content = JsonElementKt.getJsonPrimitive((kotlinx.serialization.json.JsonElement) jsonElement2).getContent();
        // Matching is exact and case-sensitive. An unrecognised type string throws SerializationException instead of
        // returning null.
        if (Intrinsics.areEqual(content, "MobilePay")) {
            // The whole object, including the "type" key, is decoded with Json.Default and not
            // with the calling decoder's Json settings, so options set there, such as ignoring
            // unknown keys, have no effect here.
            initParameters = (InitParameters) Json.Default.decodeFromJsonElement(InitParametersMobilePayDto.Companion.serializer(), jsonElementDecodeJsonElement);
        } else {
            if (!Intrinsics.areEqual(content, "GooglePay")) {
                throw new SerializationException("Initparameters: type not valid");
            }
            initParameters = (InitParameters) Json.Default.decodeFromJsonElement(InitParametersGooglePayDto.Companion.serializer(), jsonElementDecodeJsonElement);
        }
        return initParameters;
    }
}

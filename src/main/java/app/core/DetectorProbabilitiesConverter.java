/*
 * Converts a map of names to probabilities into a JSON string and back, using the injected Json
 * instance. Both directions build the same map serializer with string keys and double values, so a
 * stored value decodes to the map it was encoded from.
 */
package app.core;

import androidx.room.ProvidedTypeConverter;
import androidx.room.TypeConverter;
import java.util.Map;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.DoubleCompanionObject;

/**
 * Room type converter of beout_signal_update.detectorProbabilities: detector name to probability,
 * stored as a JSON object.
 */
@ProvidedTypeConverter
public final class DetectorProbabilitiesConverter {
    public final Json json;

    public DetectorProbabilitiesConverter(Json json) {
        this.json = json;
    }

    @TypeConverter
    public final Map<String, Double> fromJson(String value) {
        // Decoding throws a serialization exception if the text is not a JSON object with string
        // keys and numeric values.
        return json.decodeFromString(BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), BuiltinSerializersKt.serializer(DoubleCompanionObject.INSTANCE)), value);
    }

    @TypeConverter
    public final String toJson(Map<String, Double> probabilities) {
        return json.encodeToString(BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), BuiltinSerializersKt.serializer(DoubleCompanionObject.INSTANCE)), probabilities);
    }
}

/*
 * Singleton JSON null primitive whose raw content is the text null; it is not a string literal, so
 * it is written without quotes.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable(with = JsonNullSerializer.class)
public final class JsonNullValue extends JsonPrimitive {

    public static final String NULL_TEXT = "null";

    public static final JsonNullValue INSTANCE = new JsonNullValue();

    @Override
    public boolean isStringLiteral() {
        return false;
    }

    @Override
    public String getRawContent() {
        return NULL_TEXT;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public KSerializer<JsonNullValue> serializer() {
        return (KSerializer<JsonNullValue>) (KSerializer) serializerLazy.getValue();
    }

    /**
     * Created lazily in PUBLICATION mode: concurrent first calls may each run SerializerSupplier,
     * but only the first result is kept.
     */
    public static final ValueHolder<KSerializer<Object>> serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerSupplier.INSTANCE);

}

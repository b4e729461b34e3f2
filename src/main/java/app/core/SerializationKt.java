package app.core;

public final class SerializationKt {
    public static final void encode(hr4 json, JsonBufferWriter jsonBufferWriter, hf8 serializer, Object data) {
        vi4.f(json, "<this>");
        vi4.f(serializer, "serializer");
        nwa nodeType = nwa.OBJ;
        ks4[] arrayOfTC = new ks4[nwa.values().length];
        // Picks PrettyJsonWriter or plain ValueWriter by a config flag; both write into the same
        // buffer.
        ValueWriter valueWriter = json.a.e ? new PrettyJsonWriter(jsonBufferWriter, json) : new ValueWriter(jsonBufferWriter);
        // Encoding starts with nwa.OBJ as the node type; the array has one slot per nwa value.
        new v09(valueWriter, json, nodeType, arrayOfTC).j(serializer, data);
    }
}

/*
 * Object builder for a JSON tree. Encoded child elements are collected by key in insertion order
 * and exposed as a JsonObject. Elements with null values are dropped unless the Json configuration
 * has explicitNulls set.
 */
package app.core;

import kotlin.Unit;

import java.util.LinkedHashMap;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonObject;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class JsonElementMapBuilder extends TreeBuilderBase {

    public final LinkedHashMap elements;

    public JsonElementMapBuilder(Json json, Function1<? super kotlinx.serialization.json.JsonElement, Unit> nodeConsumer) {
        super(json, nodeConsumer);
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(nodeConsumer, "nodeConsumer");
        this.elements = new LinkedHashMap();
    }

    @Override
    public final void F(kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index, KSerializer serializer, Object value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        // With explicitNulls false, a null value never reaches the superclass, so no entry is
        // written for that key.
        if (value != null || this.configuration.explicitNulls) {
            super.F(descriptor, index, serializer, value);
        }
    }

    @Override
    public kotlinx.serialization.json.JsonElement getCurrent() {
        // Wraps the collected map in a new JsonObject on every call.
        return new JsonObject(this.elements);
    }

    @Override
    public void putElement(String key, kotlinx.serialization.json.JsonElement element) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(element, "element");
        // A repeated key replaces the earlier element but keeps its original position in the
        // LinkedHashMap.
        this.elements.put(key, element);
    }
}

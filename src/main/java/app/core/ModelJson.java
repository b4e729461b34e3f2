/*
 * Builds a ProductLink from a ProductDto: json.b takes the DTO with its kotlinx serializer and
 * returns a string, which goes to JsonSupport.gson.f with ProductLink.class.
 */
package app.core;

import kotlinx.serialization.json.Json;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SerializersKt;

public final class ModelJson {
    public static final ProductLink fromJson2(ProductDto dto) {
        Json json = PluginInstallerKt.json;
        String encoded = json.b(SerializersKt.serializer(json.b, Reflection.typeOf(ProductDto.class)), dto);
        Object fromJson = JsonSupport.gson.f(ProductLink.class, encoded);
        return (ProductLink) fromJson;
    }
}

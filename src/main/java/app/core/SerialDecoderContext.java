/*
 * Combines whole-value and element-wise decoding in one type and exposes a Json and a JsonElement
 * through two getters.
 */
package app.core;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.json.Json;

public interface SerialDecoderContext extends kotlinx.serialization.encoding.Decoder, CompositeDecoder {
    Json getConfig();
    kotlinx.serialization.json.JsonElement getModule();
}

/*
 * Assigns a float weight to each of nine vector converters. The int, size and offset converters
 * get 1.0, the rect, int-size and int-offset ones 0.5, the two dp converters 0.1 and the float
 * converter 0.01.
 */
package app.core;

import java.util.Map;

public final class DefaultWeights {

    public static final Map<Converter<?, ?>, Float> WEIGHTS = MapUtils.mapOf(new Pair(VectorConverters.intConverter, Float.valueOf(1.0f)), new Pair(VectorConverters.sizeConverter, Float.valueOf(1.0f)), new Pair(VectorConverters.offsetConverter, Float.valueOf(1.0f)), new Pair(VectorConverters.floatConverter, Float.valueOf(0.01f)), new Pair(VectorConverters.rectConverter, Float.valueOf(0.5f)), new Pair(VectorConverters.intSizeConverter, Float.valueOf(0.5f)), new Pair(VectorConverters.intOffsetConverter, Float.valueOf(0.5f)), new Pair(VectorConverters.dpConverter, Float.valueOf(0.1f)), new Pair(VectorConverters.dpOffsetConverter, Float.valueOf(0.1f)));
}

/*
 * Abstract base that stores one object, given at construction, in value and leaves reading and
 * writing floats, resolving sources, writing BitArray output and supplying default Dimensions to
 * subclasses.
 */
package app.core;

import com.google.zxing.pdf417.encoder.Dimensions;

public abstract class ValueAccessor {
    public final Object value;

    public ValueAccessor(Object obj) {
        this.value = obj;
    }

    public abstract float readValue(Object obj);

    public abstract SourceHandle resolveSource(SourceKey sourceKey);

    public abstract void writeValue(float f, Object obj);

    public abstract com.google.zxing.common.BitArray writeChunk(int i, com.google.zxing.common.BitArray bits);

    public abstract Dimensions getDefaultStyle();
}

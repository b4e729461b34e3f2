package app.core;

import java.util.LinkedHashMap;

public class JsonElementMapBuilder extends TreeBuilderBase {

    /**
     * LinkedHashMap keeps insertion order. A repeated key replaces its value but keeps its first
     * position.
     */
    public final LinkedHashMap elements;

    public JsonElementMapBuilder(hr4 json, pm3<? super zr4, rba> nodeConsumer) {
        super(json, nodeConsumer);
        vi4.f(json, "json");
        vi4.f(nodeConsumer, "nodeConsumer");
        this.elements = new LinkedHashMap();
    }

    @Override
    public final void F(ne8 descriptor, int index, iw4 serializer, Object value) {
        vi4.f(descriptor, "descriptor");
        vi4.f(serializer, "serializer");
        if (value != null || this.configuration.explicitNulls) {
            super.F(descriptor, index, serializer, value);
        }
    }

    @Override
    public zr4 getCurrent() {
        return new jt4(this.elements);
    }

    @Override
    public void putElement(String key, zr4 element) {
        vi4.f(key, "key");
        vi4.f(element, "element");
        this.elements.put(key, element);
    }
}

/*
 * Holds one serializers module, rejects null when constructed, and returns that same instance from
 * provide on every call.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class SerializersModuleHolder implements ValueProvider5 {
    public final FontRequestCallback serializersModule;

    public SerializersModuleHolder(SerializersModuleImpl serializersModuleImpl) {
        Intrinsics.checkNotNullParameter(serializersModuleImpl, "serializersModule");
        this.serializersModule = serializersModuleImpl;
    }

    @Override
    public FontRequestCallback provide() {
        return this.serializersModule;
    }
}

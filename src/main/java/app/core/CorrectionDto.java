/*
 * Abstract base for correction payloads that are serialized polymorphically. Companion.serializer
 * returns the serializer that SerializerProvider builds on first access. PUBLICATION mode lets
 * concurrent first calls build more than one serializer, but only a single result is kept and
 * returned.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@WithSerializer
public abstract class CorrectionDto {

    public static final Companion Companion = new Companion();
    public static final Lazy<KSerializer<Object>> serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.INSTANCE);

    public CorrectionDto() {
    }

    public CorrectionDto(int i) {
    }

    public static final class Companion {
        public final KSerializer<CorrectionDto> serializer() {
            return (KSerializer<CorrectionDto>) (KSerializer) CorrectionDto.serializerLazy$delegate.getValue();
        }
    }

}

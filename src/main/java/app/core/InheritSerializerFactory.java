/*
 * Builds, when InheritHeaderContentDto's lazy serializer is first read, an object serializer named
 * inherit that always decodes to that class's single INSTANCE.
 */
package app.core;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.internal.ObjectSerializer;

final class InheritSerializerFactory extends Lambda implements Function0 {
    public static final InheritSerializerFactory INSTANCE = new InheritSerializerFactory();

    public InheritSerializerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ObjectSerializer<>("inherit", HeaderContentDto.InheritHeaderContentDto.INSTANCE, new Annotation[0]);
    }

}

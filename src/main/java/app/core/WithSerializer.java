package app.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import kotlinx.serialization.KSerializer;

/**
 * Marks a class or type use for plugin-generated serialization;
 * {@link #with()} optionally names the serializer to use.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.TYPE_USE})
public @interface WithSerializer {
    // KSerializer.class itself is the value read when no serializer is named.
    Class<? extends KSerializer> with() default KSerializer.class;
}

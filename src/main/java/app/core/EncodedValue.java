/*
 * Parameter annotation, documented and kept at runtime, holding a required string value and an
 * encoded flag that defaults to false.
 */
package app.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface EncodedValue {
    String value();

    boolean encoded() default false;
}

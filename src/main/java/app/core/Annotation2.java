/*
 * Runtime-retained, documented parameter annotation with a required string value and an encoded
 * flag defaulting to false.
 */
package app.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Annotation2 {
    boolean encoded() default false;

    String value();
}

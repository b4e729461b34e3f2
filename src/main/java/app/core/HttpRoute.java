/*
 * A method annotation kept at runtime. It describes an HTTP call with a required method, an
 * optional path that defaults to empty, and a hasBody flag that defaults to false.
 */
package app.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface HttpRoute {
    boolean hasBody() default false;
    String method();
    String path() default "";
}

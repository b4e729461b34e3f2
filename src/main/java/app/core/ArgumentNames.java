/*
 * Runtime-visible annotation holding names; its empty target allows use only inside other
 * annotations.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({})
@Retention(RetentionPolicy.RUNTIME)
public @interface ArgumentNames {
    String[] names();
}

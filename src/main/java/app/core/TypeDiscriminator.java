/*
 * Annotation for types that carries a discriminator string; runtime retention lets reflection read
 * it while the program runs.
 */
package app.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface TypeDiscriminator {
    String discriminator();
}

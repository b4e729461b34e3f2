package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps this annotation readable through reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeAnnotation2 {
}

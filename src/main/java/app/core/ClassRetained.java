/*
 * Marker annotation that is kept in class files but is not visible through reflection at runtime.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.CLASS)
public @interface ClassRetained {
}

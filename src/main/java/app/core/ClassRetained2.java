/*
 * Declares an annotation that is kept in class files but not readable by reflection at run time.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ClassRetained2 {
}

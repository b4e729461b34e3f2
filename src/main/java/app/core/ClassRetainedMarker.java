/*
 * Member-less annotation recorded in class files but unavailable to runtime reflection.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ClassRetainedMarker {
}

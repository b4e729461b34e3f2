package app.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method with an optional string value, readable at runtime.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD) 
public @interface MethodLabel3 {
	/**
	 * Runtime retention lets reflection read this value; the default allows the annotation to be
	 * used without an argument.
	 */
	String value() default "";
}

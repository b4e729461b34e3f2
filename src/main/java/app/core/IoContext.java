package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the coroutine context for IO work (reading and writing storage) where it is injected.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface IoContext {
}

/*
 * Copies an exception through the held constructor, keeping its message and chaining the original
 * as cause.
 */
package app.core

import java.lang.reflect.Constructor

internal class ExceptionCopier2(
    private val constructor: Constructor<*>
) : (Throwable) -> Throwable? {
    override fun invoke(exception: Throwable): Throwable? = try {
        (constructor.newInstance(exception.message) as Throwable).apply { initCause(exception) }
    } catch (e: Throwable) {
        // Any failure yields null.
        null
    }
}
